/*
 * Opens the other-apps screen from the welcome screen through an explicit intent. Nothing is taken
 * from the clicked view.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.syvalio.workout.activity.WelcomeActivity;
import com.syvalio.workout.otherapps.OtherAppsActivity;

public class OtherAppsClickListener implements View.OnClickListener {
    final WelcomeActivity activity;

    public OtherAppsClickListener(WelcomeActivity activity) {
        this.activity = activity;
    }


    public void onClick(View v) {
        activity.startActivity(new Intent(this.activity, OtherAppsActivity.class));
    }
}
