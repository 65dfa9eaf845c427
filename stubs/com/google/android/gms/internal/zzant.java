// Stand-in for the sign-in service's internal token that FirebaseAuth passes on before telling
// its listeners, which can't be had here: the project only hands it on, so it carries nothing.
package com.google.android.gms.internal;

public final class zzant {
}
