package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.UserManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Named client kept in INSTANCES. One made while the user is locked registers UserUnlockReceiver
 * and learns of the unlock through onUserUnlocked.
 */
@TargetApi(24)
public class ClientRegistry {

    static final Object LOCK = new Object();
    static final Map<String, ClientRegistry> INSTANCES = new HashMap<>();

    boolean unlocked;

    public ClientRegistry(Context context, String name) {
        UserManager userManager = (UserManager) context.getSystemService(Context.USER_SERVICE);
        synchronized (LOCK) {
            unlocked = userManager.isUserUnlocked();
            INSTANCES.put(name, this);
        }
        if (!unlocked) {
            UserUnlockReceiver.registerForUnlock(context);
        }
    }

    /**
     * Called under LOCK when the user unlocks.
     */
    void onUserUnlocked() {
        unlocked = true;
    }
}
