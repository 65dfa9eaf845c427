/*
 * Starts NewWorkoutActivity from the welcome screen with an explicit intent that uses the activity
 * as its context. Nothing is read from the clicked view, so any button can use this listener.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.syvalio.workout.activity.NewWorkoutActivity;
import com.syvalio.workout.activity.WelcomeActivity;

public class NewWorkoutClickListener implements View.OnClickListener {
    final WelcomeActivity activity;

    public NewWorkoutClickListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        Intent nwIntent = new Intent(this.activity, NewWorkoutActivity.class);
        this.activity.startActivity(nwIntent);
    }
}
