package unnamed;

import android.view.View;

import com.syvalio.workout.activity.SettingsActivity;

/**
 * Plus and minus buttons for the exercise seconds.
 */
public class ExerciseSecondsClickListener implements View.OnClickListener {
    final SettingsActivity activity;

    public ExerciseSecondsClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.prep_increment_row:
                // The incremented value is saved to settings and shown below.
                SettingsActivity.getSettings(activity).setTimeBetweenSeries(SettingsActivity.incrementExerciseSeconds(activity));

                break;
            case R.id.prep_decrement_row:
                // Exercise seconds cannot go below 0 from here.
                if (SettingsActivity.getExerciseSeconds(activity) > 0) {
                    SettingsActivity.getSettings(activity).setTimeBetweenSeries(SettingsActivity.decrementExerciseSeconds(activity));
                }
                break;
            default:
                break;
        }
        // The label is refreshed for any id, even unmatched ones.
        SettingsActivity.getExerciseSecondsText(activity).setText(SettingsActivity.getExerciseSeconds(activity) + " sec");
    }
}
