package unnamed;

import com.google.android.gms.ads.AdListener;
import com.syvalio.workout.activity.NewWorkoutActivity;

/**
 * Finishes the workout screen once its interstitial ad is closed.
 */
public class InterstitialListener extends AdListener {
    final NewWorkoutActivity activity;

    public InterstitialListener(NewWorkoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        activity.finish();
    }
}
