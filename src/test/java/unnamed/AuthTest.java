/*
 * Exercises the app's sign-in layer under Robolectric: credentials turning into
 * VerifyAssertionRequest slots, User operations answered through FirebaseAuth, the token and uid
 * callbacks, listener broadcasts, and the argument checks of the exception constructors. The
 * nested User is a FirebaseUser whose uid, app and token response are set by the test, and whose
 * access token is "token-" plus its uid, so each result can be checked by value. The slots helper
 * flattens a request into one string, so each credential's filling takes one assertEquals.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;

import com.google.android.gms.internal.zzant;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.UserProfileChangeRequest;
import com.google.firebase.auth.api.model.GetTokenResponse;
import com.google.firebase.auth.api.model.VerifyAssertionRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AuthTest {

    @Test
    public void credentialsFillTheirRequestSlots() {
        // The expected strings read idToken, accessToken, providerId, slot4 and secret in that
        // order; Google fills "id" and "at" and leaves slot4 and secret null.
        assertEquals("id at google.com null null", slots(GoogleAuthCredential.toVerifyAssertionRequest(
                new GoogleAuthCredential("id", "at"))));
        assertEquals("null at facebook.com null null", slots(FacebookAuthCredential.toVerifyAssertionRequest(
                new FacebookAuthCredential("at"))));
        assertEquals("null at github.com null null", slots(GitHubAuthCredential.toVerifyAssertionRequest(
                new GitHubAuthCredential("at"))));
        // Only the Twitter credential fills the fifth slot, secret, and it does so with its second
        // argument "s".
        assertEquals("null at twitter.com null s", slots(TwitterAuthCredential.toVerifyAssertionRequest(
                new TwitterAuthCredential("at", "s"))));
        // The email credential builds no request here; its provider reads "password", and email
        // and password come back exactly as given.
        EmailAuthCredential email = new EmailAuthCredential("e@x", "p");
        assertEquals("password e@x p", email.getProvider() + " " + email.getEmail() + " " + email.getPassword());
    }

    @Test
    public void credentialsRefuseNull() {
        // Each static converter throws NullPointerException on a null credential instead of
        // returning a request with empty slots.
        assertThrows(NullPointerException.class, () -> GoogleAuthCredential.toVerifyAssertionRequest(null));
        assertThrows(NullPointerException.class, () -> FacebookAuthCredential.toVerifyAssertionRequest(null));
        assertThrows(NullPointerException.class, () -> GitHubAuthCredential.toVerifyAssertionRequest(null));
        assertThrows(NullPointerException.class, () -> TwitterAuthCredential.toVerifyAssertionRequest(null));
    }

    @Test
    public void userOperationsGoThroughTheAuthOfTheUsersApp() {
        // No FirebaseApp loads here (firebase-common's androidx dependencies are left out): the
        // user's app is null, which the stand-in keeps an auth for like any other.
        User user = new User(null, "u");
        // The auth kept for the null app is fetched so that its current user can be checked after
        // delete.
        FirebaseAuth auth = FirebaseAuth.getInstance(null);
        // The token is read straight from getResult without idling the looper, so this task is
        // already complete; "token-u" is User.getAccessToken for uid "u".
        assertEquals("token-u", user.getToken(true).getResult().getToken());
        // Link and unlink both hand back the very same user object.
        assertSame(user, user.linkWithCredential(new EmailAuthCredential("e@x", "p")).getResult());
        assertSame(user, user.unlink("google.com").getResult());
        List<Task<Void>> tasks = Arrays.asList(user.reauthenticate(new EmailAuthCredential("e@x", "p")), user.reload(),
                user.sendEmailVerification(), user.updateEmail("e@x"), user.updatePassword("p"),
                user.updateProfile(new UserProfileChangeRequest()));
        // The Void tasks are only checked after the main looper has run its queued work.
        shadowOf(Looper.getMainLooper()).idle();
        for (Task<Void> task : tasks) {
            assertTrue(task.isSuccessful());
        }
        // Makes this user the auth's current one, so the null read after delete shows that delete
        // signed it out.
        auth.zza(user, new GetTokenResponse(), true);
        assertTrue(user.delete().isSuccessful());
        assertNull(FirebaseAuth.zzc(auth));
    }

    @Test
    public void userOperationsRefuseMissingInputsBeforeAnyCall() {
        // Missing objects are refused with NullPointerException and empty strings with
        // IllegalArgumentException, all thrown synchronously by the call itself.
        User user = new User(null, "u");
        assertThrows(NullPointerException.class, () -> user.linkWithCredential(null));
        assertThrows(NullPointerException.class, () -> user.reauthenticate(null));
        assertThrows(NullPointerException.class, () -> user.updateProfile(null));
        assertThrows(IllegalArgumentException.class, () -> user.unlink(""));
        assertThrows(IllegalArgumentException.class, () -> user.updateEmail(""));
        assertThrows(IllegalArgumentException.class, () -> user.updatePassword(""));
    }

    @Test
    public void tokenCallbacksHandUserAndTokenToTheAuth() {
        List<Object> handed = new ArrayList<>();
        // Records the user, token and flag of every zza call, in the order they arrive.
        FirebaseAuth auth = new FirebaseAuth() {
            @Override
            public void zza(FirebaseUser user, GetTokenResponse token, boolean flag) {
                handed.addAll(Arrays.asList(user, token, flag));
            }
        };
        User user = new User(null, "u");
        GetTokenResponse token = new GetTokenResponse();
        // A null token response is refused by TokenRefreshCallback.
        assertThrows(NullPointerException.class, () -> new TokenRefreshCallback(auth).zza(null, user));
        new TokenRefreshCallback(auth).zza(token, user);
        // TokenRefreshCallback stores the response on the user before the auth sees it.
        assertSame(token, user.token);
        new TokenResponseCallback(auth).zza(token, user);
        // Both callbacks hand user, token and true to zza, so the triple appears twice, refresh
        // first.
        assertEquals(Arrays.asList(user, token, true, user, token, true), handed);
    }

    @Test
    public void uidCallbackSignsOutOnlyTheCurrentUser() {
        // Nothing is overridden, so the real zza sets the current user and zzc reads it back.
        FirebaseAuth auth = new FirebaseAuth() {};
        User current = new User(null, "abc");
        auth.zza(current, new GetTokenResponse(), true);
        // "abd" is a different uid, so the current user stays signed in.
        new CurrentUserUidCallback(auth, new User(null, "abd")).zzcov();
        assertSame(current, FirebaseAuth.zzc(auth));
        // "ABC" differs from "abc" only by case and still signs the current user out, so the uid
        // match ignores case.
        new CurrentUserUidCallback(auth, new User(null, "ABC")).zzcov();
        assertNull(FirebaseAuth.zzc(auth));
    }

    @Test
    public void listenersAreToldAfterTheTokenIsPassedOn() {
        List<Object> told = new ArrayList<>();
        FirebaseAuth auth = new FirebaseAuth() {
            @Override
            public void a(zzant token) {
                told.add(token);
            }
        };
        zzant token = new zzant();
        // Two listeners are added to the list zzb returns; each records what it is told.
        FirebaseAuth.zzb(auth).add(told::add);
        FirebaseAuth.zzb(auth).add(told::add);
        new ListenersBroadcastRunnable(auth, token).run();
        new ListenerNotifier(auth, told::add).run();
        // The token comes first from a(), then the auth once from each of the two listeners, then
        // once more from the listener ListenerNotifier runs.
        assertEquals(Arrays.asList(token, auth, auth, auth), told);
    }

    @Test
    public void exceptionsRefuseAnEmptyMessageOrProviderId() {
        // Empty messages are refused by ValidationException with or without a cause, and by
        // AuthException.
        assertThrows(IllegalArgumentException.class, () -> new ValidationException(""));
        assertThrows(IllegalArgumentException.class, () -> new ValidationException("", new Exception()));
        assertThrows(IllegalArgumentException.class, () -> new AuthException(""));
        // ProviderException refuses an empty first argument, UserNotFoundException an empty
        // second.
        assertThrows(IllegalArgumentException.class, () -> new ProviderException("", "m"));
        assertThrows(IllegalArgumentException.class, () -> new UserNotFoundException("p", ""));
        // ErrorDetailException takes its message from its second argument.
        assertEquals("m", new ErrorDetailException("p", "m", "d").getMessage());
    }

    private static String slots(VerifyAssertionRequest r) {
        return r.idToken + " " + r.accessToken + " " + r.providerId + " " + r.slot4 + " " + r.secret;
    }

    /** A signed-in user as the sign-in service's caller hands it in. */
    static class User extends FirebaseUser {
        final FirebaseApp app;
        final String uid;
        /**
         * Left null until setTokenResponse stores a response.
         */
        GetTokenResponse token;

        User(FirebaseApp app, String uid) {
            this.app = app;
            this.uid = uid;
        }

        @Override public String getDisplayName() { return null; }
        @Override public String getEmail() { return null; }
        @Override public boolean isEmailVerified() { return false; }
        @Override public Uri getPhotoUrl() { return null; }
        @Override public String getProviderId() { return null; }
        @Override public List<String> getProviders() { return null; }
        @Override public String getUid() { return uid; }
        @Override public List<? extends UserInfo> getProviderData() { return null; }
        @Override public FirebaseApp getFirebaseApp() { return app; }
        @Override public GetTokenResponse getTokenResponse() { return token; }
        @Override public boolean isAnonymous() { return false; }
        @Override public String getRefreshToken() { return null; }
        /**
         * Derived from the uid, e.g. "u" gives "token-u", so tests can predict the token.
         */
        @Override public String getAccessToken() { return "token-" + uid; }
        @Override public void setTokenResponse(GetTokenResponse response) { token = response; }
        @Override public FirebaseUser setAnonymous(boolean anonymous) { return this; }
        @Override public FirebaseUser withProviderData(List<? extends UserInfo> providers) { return this; }
    }
}
