/*
 * Steps the settings screen's pause between rounds: the clicked row's id picks SettingsActivity's
 * increment or decrement, and the value that call returns is stored in the settings as the time
 * between series. Only the decrement is bounded; increments have no upper limit here.
 */
package unnamed;

import android.view.View;

import com.syvalio.workout.activity.SettingsActivity;

/**
 * Plus and minus buttons for the pause between rounds.
 */
public class PrepSecondsClickListener implements View.OnClickListener {
    final SettingsActivity activity;

    public PrepSecondsClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.prep_increment_row:
                SettingsActivity.getSettings(activity).setTimeBetweenSeries(SettingsActivity.incrementPrepSeconds(activity));

                break;
            case R.id.prep_decrement_row:
                // The pause cannot go below 0 from here.
                if (SettingsActivity.getPrepSeconds(activity) > 0) {
                    SettingsActivity.getSettings(activity).setTimeBetweenSeries(SettingsActivity.decrementPrepSeconds(activity));
                }
                break;
            default:
                break;
        }
        // Runs after every click, even a refused decrement at 0, so the label always shows the
        // activity's counter plus " sec", e.g. "0 sec".
        SettingsActivity.getPrepSecondsText(activity).setText(SettingsActivity.getPrepSeconds(activity) + " sec");
    }
}
