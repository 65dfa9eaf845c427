/*
 * Google credential holding an id token and an access token, with the provider id "google.com".
 * Its converter is the only one of the credential classes here that fills the first request slot.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.auth.api.model.VerifyAssertionRequest;

public class GoogleAuthCredential extends AuthCredential {

    private String accessToken;
    private String idToken;

    /**
     * The constructor takes the id token first, so a caller that swaps the two strings builds a
     * request with the tokens in the wrong slots.
     */
    public GoogleAuthCredential(String idToken, String accessToken) {
        this.idToken = idToken;
        this.accessToken = accessToken;
    }

    public static VerifyAssertionRequest toVerifyAssertionRequest(
            GoogleAuthCredential credential) {
        // A null credential throws before the request is built. The tokens are not checked, and
        // either may be null.
        Preconditions.checkNotNull(credential);
        // The slots are id token, access token, provider, null, null.
        VerifyAssertionRequest request = new VerifyAssertionRequest(
                credential.getIdToken(),
                credential.getAccessToken(),
                credential.getProvider(),
                null,
                null);

        return request;
    }

    @Override
    public String getProvider() {
        return "google.com";
    }

    public String getAccessToken() {
        return this.accessToken;
    }

    public String getIdToken() {
        return this.idToken;
    }

}
