/*
 * Opens SettingsActivity from the welcome screen with an explicit intent. The clicked view is
 * ignored.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.syvalio.workout.activity.SettingsActivity;
import com.syvalio.workout.activity.WelcomeActivity;

public class SettingsClickListener implements View.OnClickListener {
    final WelcomeActivity activity;

    public SettingsClickListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.startActivity(new Intent(activity, SettingsActivity.class));
    }
}
