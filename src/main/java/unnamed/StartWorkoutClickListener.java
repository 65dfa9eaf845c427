/*
 * Opens ChooseWorkout from the welcome screen. The intent's context comes from the activity's
 * getContext accessor, not the activity object.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.syvalio.workout.activity.ChooseWorkout;
import com.syvalio.workout.activity.WelcomeActivity;

public class StartWorkoutClickListener implements View.OnClickListener {
    final WelcomeActivity activity;

    public StartWorkoutClickListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.startActivity(new Intent(WelcomeActivity.getContext(activity), ChooseWorkout.class));
    }
}
