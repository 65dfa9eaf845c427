// Stand-in for Firebase Authentication, which can't be had here: it is no sign-in service. It keeps
// what it is given (the current user, the latest token, the listeners) and answers each operation
// with a task that has already completed; only the members the project calls are here.
package com.google.firebase.auth;

import com.google.android.gms.internal.zzant;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.api.model.GetTokenResponse;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import unnamed.AuthCredential;
import unnamed.AuthReadyListener;
import unnamed.FirebaseUser;
import unnamed.TokenResult;

public class FirebaseAuth {

    private static final Map<FirebaseApp, FirebaseAuth> INSTANCES = new IdentityHashMap<>();

    private final List<AuthReadyListener> listeners = new ArrayList<>();
    private FirebaseUser currentUser;
    private zzant token;

    protected FirebaseAuth() {
    }

    /**
     * Keeps one auth per app.
     */
    public static FirebaseAuth getInstance(FirebaseApp app) {
        synchronized (INSTANCES) {
            FirebaseAuth auth = INSTANCES.get(app);
            if (auth == null) {
                auth = new FirebaseAuth();
                INSTANCES.put(app, auth);
            }
            return auth;
        }
    }

    /**
     * The receiver of the token passed on before the listeners are told: the auth itself.
     */
    public static FirebaseAuth zza(FirebaseAuth auth) {
        return auth;
    }

    /**
     * The listeners told of the auth's state.
     */
    public static List<AuthReadyListener> zzb(FirebaseAuth auth) {
        return auth.listeners;
    }

    /**
     * The current user, null when signed out.
     */
    public static FirebaseUser zzc(FirebaseAuth auth) {
        return auth.currentUser;
    }

    /**
     * Keeps the latest token.
     */
    public void a(zzant token) {
        this.token = token;
    }

    /**
     * Takes a user's new token: the token goes on the user and the user becomes the current one.
     * The flag is not used here.
     */
    public void zza(FirebaseUser user, GetTokenResponse token, boolean flag) {
        user.setTokenResponse(token);
        this.currentUser = user;
    }

    /**
     * Signs out.
     */
    public void zzcot() {
        this.currentUser = null;
    }

    /**
     * Deletes the user: a current user is signed out.
     */
    public Task<Void> zzc(FirebaseUser user) {
        if (user == currentUser) {
            currentUser = null;
        }
        return Tasks.forResult(null);
    }

    /**
     * Answers the user's own access token; there is nothing to refresh it from.
     */
    public Task<TokenResult> zza(FirebaseUser user, boolean forceRefresh) {
        return Tasks.forResult(new TokenResult(user.getAccessToken()));
    }

    /**
     * Links the credential; answers the user.
     */
    public Task<Object> zzb(FirebaseUser user, AuthCredential credential) {
        return Tasks.forResult(user);
    }

    /**
     * Reauthenticates with the credential.
     */
    public Task<Void> zza(FirebaseUser user, AuthCredential credential) {
        return Tasks.forResult(null);
    }

    /**
     * Reloads the user; there is nothing to reload it from.
     */
    public Task<Void> zzb(FirebaseUser user) {
        return Tasks.forResult(null);
    }

    /**
     * Sends the verification email for the token; no email leaves here.
     */
    public Task<Void> zzru(String token) {
        return Tasks.forResult(null);
    }

    /**
     * Unlinks the provider; answers the user.
     */
    public Task<Object> zza(FirebaseUser user, String provider) {
        return Tasks.forResult(user);
    }

    /**
     * Updates the user's email.
     */
    public Task<Void> zzb(FirebaseUser user, String email) {
        return Tasks.forResult(null);
    }

    /**
     * Updates the user's password.
     */
    public Task<Void> zzc(FirebaseUser user, String password) {
        return Tasks.forResult(null);
    }

    /**
     * Updates the user's profile.
     */
    public Task<Void> zza(FirebaseUser user, UserProfileChangeRequest request) {
        return Tasks.forResult(null);
    }
}
