/*
 * Runnable that delivers one onAuthReady call with the stored FirebaseAuth to a single listener
 * when run.
 */
package unnamed;

import com.google.firebase.auth.FirebaseAuth;

public class ListenerNotifier implements Runnable{

    final FirebaseAuth auth;
    final AuthReadyListener listener;

    public ListenerNotifier(FirebaseAuth auth, AuthReadyListener listener){
        this.auth = auth;
        this.listener = listener;
    }

    @Override
    public void run(){
        this.listener.onAuthReady(this.auth);
    }
}
