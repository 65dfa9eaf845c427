package unnamed;

import android.view.View;

import com.syvalio.workout.activity.NewWorkoutActivity;

/**
 * Hides the overlay that covers the progress area when the workout screen opens.
 */
public class OverlayClickListener implements View.OnClickListener {
    final NewWorkoutActivity activity;

    public OverlayClickListener(NewWorkoutActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        NewWorkoutActivity.getOverlay(activity).setVisibility(View.GONE);
    }
}
