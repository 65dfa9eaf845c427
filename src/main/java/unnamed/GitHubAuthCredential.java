/*
 * GitHub credential holding one access token, with the provider id "github.com". Its converter
 * fills only the access token and provider slots of a VerifyAssertionRequest.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.auth.api.model.VerifyAssertionRequest;

public class GitHubAuthCredential extends AuthCredential {

    private String accessToken;

    public GitHubAuthCredential(String accessToken) {
        this.accessToken = accessToken;
    }

    public static VerifyAssertionRequest toVerifyAssertionRequest(
            GitHubAuthCredential credential) {
        // Only the credential is checked for null; a null token passes through into the request.
        Preconditions.checkNotNull(credential);
        // The first, fourth and fifth slots are null. Only Google sets the first slot and only
        // Twitter sets the fifth.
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
        return "github.com";
    }

    public String getAccessToken() {
        return this.accessToken;
    }
}
