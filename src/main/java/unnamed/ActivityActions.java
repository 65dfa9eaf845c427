package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import com.syvalio.workout.activity.SettingsActivity;
import com.syvalio.workout.activity.WelcomeActivity;

/**
 * Actions of the welcome screen's menu.
 */
public class ActivityActions {

    public static void openSettings(Activity activity) {
        activity.startActivity(new Intent(activity, SettingsActivity.class));
    }

    public static void openAbout(Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.about_title)
                .setMessage(R.string.about_message)
                .setNeutralButton(R.string.cd_ok, new DismissClickListener())
                .create()
                .show();
    }

    /**
     * Debug builds buy nothing: the billing alert is shown and no flag is set.
     */
    public static void debugPurchase(WelcomeActivity activity) {
        activity.showAlert(activity.getString(R.string.alert_billing));
    }
}
