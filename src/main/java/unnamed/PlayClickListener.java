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
        // running is true while the timers stand still, so the flag is flipped.
        NewWorkoutActivity.setRunning(activity, !NewWorkoutActivity.isRunning(activity));
    }
}
