package unnamed;

import android.view.View;

import com.syvalio.workout.activity.NewWorkoutActivity;

/**
 * Play button: starts or resumes the workout when it stands still, pauses it when it runs.
 */
public class PlayClickListener implements View.OnClickListener {
    final NewWorkoutActivity activity;

    public PlayClickListener(NewWorkoutActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        // Flips the paused flag: a paused workout goes on, a running one pauses.
        NewWorkoutActivity.setPaused(activity, !NewWorkoutActivity.isPaused(activity));
    }
}
