// Stand-in for the sign-in service's internal callback for a user that is no longer valid, which
// can't be had here.
package com.google.android.gms.internal;

public interface zzahy {

    void zzcov();
}
