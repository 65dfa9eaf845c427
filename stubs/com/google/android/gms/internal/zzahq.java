// Stand-in for the sign-in service's internal token callback, which can't be had here: it is told
// of a user's new token.
package com.google.android.gms.internal;

import com.google.firebase.auth.api.model.GetTokenResponse;

import unnamed.FirebaseUser;

public interface zzahq {

    void zza(GetTokenResponse token, FirebaseUser user);
}
