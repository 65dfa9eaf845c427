// Stand-in for the sign-in service's profile change request, which can't be had here: the project
// only hands it to FirebaseAuth, so it carries nothing.
package com.google.firebase.auth;

public final class UserProfileChangeRequest {
}
