package unnamed;

import android.view.View;

import com.syvalio.workout.activity.NewWorkoutActivity;

/**
 * Skip: ends the current exercise at once and goes on as the end of its timer would.
 */
public class SkipClickListener implements View.OnClickListener {
    final NewWorkoutActivity activity;

    public SkipClickListener(NewWorkoutActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        // The exercise timer stops ticking; WorkoutAdvancer arms it again for the next exercise.
        NewWorkoutActivity.getExerciseTimer(activity).reset();
        new WorkoutAdvancer(activity).onFinish();
    }
}
