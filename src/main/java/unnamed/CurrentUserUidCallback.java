/*
 * Runs a callback from the auth layer for one user. It reads the current uid through
 * FirebaseAuth.zzc and calls zzcot on the auth instance only when that uid matches the stored
 * user's uid.
 */
package unnamed;

import com.google.android.gms.internal.zzahy;
import com.google.firebase.auth.FirebaseAuth;

public class CurrentUserUidCallback implements zzahy {

    final FirebaseUser user;
    final FirebaseAuth auth;

    public CurrentUserUidCallback(FirebaseAuth auth, FirebaseUser user) {
        this.auth = auth;
        this.user = user;
    }


    @Override
    public void zzcov(){
        String currentUid = FirebaseAuth.zzc(this.auth).getUid();
        // The uid comparison ignores case, so "AbC" and "abc" count as the same user.
        if (currentUid.equalsIgnoreCase(this.user.getUid()))
            this.auth.zzcot();
    }
}
