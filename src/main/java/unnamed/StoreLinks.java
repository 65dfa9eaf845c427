package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

/**
 * Links into the app store.
 */
public class StoreLinks {

    /**
     * Opens this app's page in the store.
     */
    public static void openRatePage(Activity activity) {
        Intent rate = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()));
        try {
            activity.startActivity(rate);
        } catch (ActivityNotFoundException anfe) {
            Log.d("StoreLinks", anfe.toString());
        }
    }
}
