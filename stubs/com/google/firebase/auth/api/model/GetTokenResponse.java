// Stand-in for the sign-in service's token response, which can't be had here: the project only
// hands it between the user and FirebaseAuth, so it carries nothing.
package com.google.firebase.auth.api.model;

public final class GetTokenResponse {
}
