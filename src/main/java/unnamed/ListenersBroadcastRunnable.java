/*
 * Runnable that first passes the stored zzant value to the object returned by
 * FirebaseAuth.zza(auth). It then calls onAuthReady on every listener in the collection from
 * FirebaseAuth.zzb(auth).
 */
package unnamed;

import com.google.android.gms.internal.zzant;
import com.google.firebase.auth.FirebaseAuth;

import java.util.Iterator;

public class ListenersBroadcastRunnable implements java.lang.Runnable {

    final FirebaseAuth auth;
    final zzant token;

    public ListenersBroadcastRunnable(FirebaseAuth auth, zzant token){
        this.auth = auth;
        this.token = token;
    }

    @Override
    public void run(){
        // This step runs before any listener is notified. If it throws, no listener is called.
        FirebaseAuth.zza(this.auth).a(this.token);
        FirebaseAuth auth = this.auth;
        Iterator iterator = FirebaseAuth.zzb(auth).iterator();

        while (iterator.hasNext()){
            // The raw iterator is cast per element, so a non-AuthReadyListener entry throws
            // ClassCastException and stops the broadcast.
            AuthReadyListener listener = (AuthReadyListener) iterator.next();
            listener.onAuthReady(auth);
        }
    }
}
