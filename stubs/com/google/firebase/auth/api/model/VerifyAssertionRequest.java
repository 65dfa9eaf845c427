// Stand-in for the sign-in service's verify-assertion request, which can't be had here: it holds
// the slots the project's credentials fill.
package com.google.firebase.auth.api.model;

public final class VerifyAssertionRequest {

    public final String idToken;
    public final String accessToken;
    public final String providerId;
    /** A slot no credential here fills. */
    public final String slot4;
    public final String secret;

    public VerifyAssertionRequest(String idToken, String accessToken, String providerId,
            String slot4, String secret) {
        this.idToken = idToken;
        this.accessToken = accessToken;
        this.providerId = providerId;
        this.slot4 = slot4;
        this.secret = secret;
    }
}
