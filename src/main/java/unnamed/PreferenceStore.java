/*
 * Lazily builds one process-wide wrapper around a private SharedPreferences file. getInstance is
 * synchronized, so concurrent first calls create only one instance; the Context passed after the
 * first call is ignored.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Gives the app-wide preferences file, the one AppPreferences keeps its settings in.
 */
public class PreferenceStore {
    private static PreferenceStore instance;
    private final SharedPreferences preferences;

    private PreferenceStore(Context context) {
        // MODE_PRIVATE limits the file to this app's user id.
        preferences = context.getSharedPreferences("com.snowfallmobileapps.planks.prefs", Context.MODE_PRIVATE);
    }

    public static synchronized PreferenceStore getInstance(Context context) {
        if (instance == null) {
            instance = new PreferenceStore(context);
        }
        return instance;
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }
}
