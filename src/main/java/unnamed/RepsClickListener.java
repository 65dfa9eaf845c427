package unnamed;

import android.view.View;

import com.syvalio.workout.activity.SettingsActivity;

/**
 * Plus and minus buttons for the repetitions.
 */
public class RepsClickListener implements View.OnClickListener {
    final SettingsActivity activity;

    public RepsClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rounds_increment_row:
                // The incremented value is saved to settings and shown below.
                SettingsActivity.getSettings(activity).setNumOfSeries(SettingsActivity.incrementReps(activity));
                break;
            case R.id.rounds_decrement_row:
                // Repetitions stay at least 1.
                if (SettingsActivity.getReps(activity) > 1) {
                    SettingsActivity.getSettings(activity).setNumOfSeries(SettingsActivity.decrementReps(activity));
                }
                break;
            default:
                break;
        }
        // The label is refreshed for any id, even unmatched ones.
        SettingsActivity.getRepsText(activity).setText(String.valueOf(SettingsActivity.getReps(activity)));
    }
}
