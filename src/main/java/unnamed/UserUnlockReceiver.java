/*
 * Registers at most one receiver per process for the USER_UNLOCKED broadcast. On receipt it
 * notifies each ClientRegistry in INSTANCES under ClientRegistry.LOCK, then unregisters itself.
 * receiverRef is never cleared, so after the first registration later calls do nothing.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.concurrent.atomic.AtomicReference;

@TargetApi(24)
class UserUnlockReceiver
    extends BroadcastReceiver
{
    private static AtomicReference<UserUnlockReceiver> receiverRef = new AtomicReference<>();
    private final Context context;

    public UserUnlockReceiver(Context context)
    {
        this.context = context;
    }

    public void unregister()
    {
        context.unregisterReceiver(this);
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        // Holding LOCK during iteration keeps code that uses the same lock from changing INSTANCES
        // mid-loop.
        synchronized (ClientRegistry.LOCK)
        {
            for (ClientRegistry clientRegistry : ClientRegistry.INSTANCES.values())
                clientRegistry.onUserUnlocked();
        }
        // Unregisters through the context given to the constructor, not the one passed here.
        unregister();
    }

    static void registerForUnlock(Context context)
    {
        // Fast path that avoids building a receiver once one is recorded.
        if (receiverRef.get() != null) {
            return;
        }
        UserUnlockReceiver userUnlockReceiver = new UserUnlockReceiver(context);
        // Only one racing caller wins compareAndSet. The losers' receivers are dropped without
        // being registered.
        if (!receiverRef.compareAndSet(null, userUnlockReceiver)) {
            return;
        }
        IntentFilter intentFilter = new IntentFilter("android.intent.action.USER_UNLOCKED");
        context.registerReceiver(userUnlockReceiver, intentFilter);
    }
}
