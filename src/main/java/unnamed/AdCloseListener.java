package unnamed;

import com.syvalio.workout.activity.NewWorkoutActivity;

/**
 * When the rate prompt closes, whatever was chosen, the workout screen goes on to the ad or
 * finishes.
 */
public class AdCloseListener implements RateAppCallback {
    final NewWorkoutActivity activity;

    public AdCloseListener(NewWorkoutActivity activity) {
        this.activity = activity;
    }

    public void onOptionChosen(int option) {
        NewWorkoutActivity.showAdOrFinish(activity);
    }
}
