/*
 * Facebook credential holding one access token, with the provider id "facebook.com". Its static
 * converter places the token and provider id into a VerifyAssertionRequest and passes null in the
 * other three slots.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.auth.api.model.VerifyAssertionRequest;

public class FacebookAuthCredential extends AuthCredential {

    private String accessToken;

    public FacebookAuthCredential(String accessToken) {
        this.accessToken = accessToken;
    }

    public static VerifyAssertionRequest toVerifyAssertionRequest(
            FacebookAuthCredential credential) {
        // A null credential throws here before the request is built. The token itself is not
        // checked.
        Preconditions.checkNotNull(credential);
        // Argument slots are id token, access token, provider, then two more. Google fills the
        // first slot and Twitter the last, but Facebook only fills the access token and provider.
        VerifyAssertionRequest request = new VerifyAssertionRequest(
                null,
                credential.getAccessToken(),
                credential.getProvider(),
                null,
                null);

        return request;
    }

    @Override
    public String getProvider() {
        return "facebook.com";
    }
    public String getAccessToken() {
        return this.accessToken;
    }
}
