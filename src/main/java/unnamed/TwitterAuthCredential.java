/*
 * Twitter credential with the provider id "twitter.com". Its converter fills the access token,
 * provider and fifth slots of a VerifyAssertionRequest.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.auth.api.model.VerifyAssertionRequest;

/**
 * Twitter credential holding an access token and its secret.
 */
public class TwitterAuthCredential extends AuthCredential {

    private String accessToken;
    private String secret;

    /**
     * Neither string is checked here. A null token or secret only shows up in the built request.
     */
    public TwitterAuthCredential(String accessToken, String secret) {
        this.accessToken = accessToken;
        this.secret = secret;
    }

    public static VerifyAssertionRequest toVerifyAssertionRequest(
            TwitterAuthCredential credential) {
        // Only the credential reference is checked; a null throws before the request is built.
        Preconditions.checkNotNull(credential);
        // Twitter is the only credential here that sets the fifth slot, which receives the secret.
        // The first and fourth slots stay null.
        VerifyAssertionRequest request = new VerifyAssertionRequest(
                null,
                credential.getAccessToken(),
                credential.getProvider(),
                null,
                credential.getSecret());

        return request;
    }

    @Override
    public String getProvider(){
        return "twitter.com";
    }
    public String getAccessToken() {
        return this.accessToken;
    }

    public String getSecret() {
        return this.secret;
    }
}
