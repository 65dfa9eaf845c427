/*
 * On click, resets every WorkoutStep held by the settings activity, empties the layout listing
 * them and rebuilds that list from the reset steps.
 */
package unnamed;

import android.view.View;

import com.syvalio.workout.activity.SettingsActivity;

public class ClearWorkoutsClickListener implements View.OnClickListener {
    final SettingsActivity activity;

    public ClearWorkoutsClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        // Reset every exercise
        for (WorkoutStep step : SettingsActivity.getSteps(activity)) {
            step.reset();
        }

        // Clear the view showing those exercises
        SettingsActivity.getStepsLayout(activity).removeAllViews();

        // Runs after removeAllViews, so the rebuilt rows replace the old ones instead of being
        // appended to them.
        SettingsActivity.populateSteps(activity);
    }
}
