package unnamed;

import com.google.firebase.auth.FirebaseAuth;

/**
 * Receives the auth instance whenever its state is announced.
 */
public interface AuthReadyListener {
    void onAuthReady(FirebaseAuth auth);
}
