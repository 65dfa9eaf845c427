/*
 * Callback from the token layer that stores a new token response on the user and then passes both
 * to FirebaseAuth.zza with true.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.zzahq;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.api.model.GetTokenResponse;

public class TokenRefreshCallback implements zzahq {

    final FirebaseAuth auth;

    public TokenRefreshCallback(FirebaseAuth auth){
        this.auth = auth;
    }

    @Override
    public void zza(GetTokenResponse token, FirebaseUser user) {
        // Both arguments are checked before anything changes, so a null value leaves the user
        // untouched.
        Preconditions.checkNotNull(token);
        Preconditions.checkNotNull(user);
        // The token is set on the user before zza runs, so zza receives a user already carrying
        // the new response.
        user.setTokenResponse(token);
        this.auth.zza(user, token, true);
    }

}
