/*
 * Handles the rest-time increment and decrement rows in settings. The activity's counter changes,
 * the new value is stored as the time between exercises, and the label is redrawn as "N sec".
 */
package unnamed;

import android.view.View;

import com.syvalio.workout.activity.SettingsActivity;

public class RestSecondsClickListener implements View.OnClickListener {
    final SettingsActivity activity;

    public RestSecondsClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.resting_increment_row:
                SettingsActivity.getSettings(activity).setTimeBetweenExercises(SettingsActivity.incrementRestSeconds(activity));
                break;
            case R.id.resting_decrement_row:
                // Decrement only runs while the value is above zero, so the rest time never drops
                // below 0. At 0 the click just redraws the label.
                if (SettingsActivity.getRestSeconds(activity) > 0) {
                    SettingsActivity.getSettings(activity).setTimeBetweenExercises(SettingsActivity.decrementRestSeconds(activity));
                }
                break;
            default:
                break;
        }
        // Runs for every id, unmatched ones included, so the label always shows the activity's
        // current value.
        SettingsActivity.getRestSecondsText(activity).setText(SettingsActivity.getRestSeconds(activity) + " sec");
    }
}
