/*
 * Token callback that passes the response and user directly to FirebaseAuth.zza with true. Unlike
 * TokenRefreshCallback, it does no null checks and does not call setTokenResponse first.
 */
package unnamed;

import com.google.android.gms.internal.zzahq;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.api.model.GetTokenResponse;

public class TokenResponseCallback implements zzahq {

    final FirebaseAuth auth;

    public TokenResponseCallback(FirebaseAuth auth){
        this.auth = auth;
    }

    @Override
    public void zza(GetTokenResponse token, FirebaseUser user) {
        this.auth.zza(user, token, true);
    }

}
