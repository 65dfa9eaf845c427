/*
 * Steps the number of rounds on the settings screen: the clicked row's id picks SettingsActivity's
 * increment or decrement, and the value that call returns is stored in the settings as the number
 * of series. Increments have no upper limit here.
 */
package unnamed;

import android.view.View;

import com.syvalio.workout.activity.SettingsActivity;

/**
 * Plus and minus buttons for the number of rounds.
 */
public class RoundsClickListener implements View.OnClickListener {
    final SettingsActivity activity;

    public RoundsClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rounds_increment_row:
                SettingsActivity.getSettings(activity).setNumOfSeries(SettingsActivity.incrementRounds(activity));
                break;
            case R.id.rounds_decrement_row:
                // Rounds stay at least 1.
                if (SettingsActivity.getRounds(activity) > 1) {
                    SettingsActivity.getSettings(activity).setNumOfSeries(SettingsActivity.decrementRounds(activity));
                }
                break;
            default:
                break;
        }
        // Runs after every click, even a refused decrement at 1, so the label always shows the
        // bare count, e.g. "1".
        SettingsActivity.getRoundsText(activity).setText(String.valueOf(SettingsActivity.getRounds(activity)));
    }
}
