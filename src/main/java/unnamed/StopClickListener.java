package unnamed;

import android.content.Intent;
import android.view.View;

import com.syvalio.workout.activity.FinishActivity;
import com.syvalio.workout.activity.NewWorkoutActivity;

/**
 * Stop button: records the workout, leaves it and opens the finish screen.
 */
public class StopClickListener implements View.OnClickListener {
    final NewWorkoutActivity activity;

    public StopClickListener(NewWorkoutActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.startActivity(new Intent(activity, FinishActivity.class));
        NewWorkoutActivity.exitWorkout(activity);
    }
}
