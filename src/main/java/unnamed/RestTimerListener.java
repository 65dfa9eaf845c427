/*
 * Shows the rest countdown between exercises on the workout screen. When the rest timer ends, it
 * starts the exercise timer and re-enables the skip button. A beep plays once when one whole
 * second is left, guarded by alertShown, which onFinish clears for the next rest.
 */
package unnamed;

import android.view.View;

import com.syvalio.workout.activity.NewWorkoutActivity;

public class RestTimerListener implements TimerListener {
    final NewWorkoutActivity activity;
    private boolean alertShown;


    public RestTimerListener(NewWorkoutActivity activity) {
        this.activity = activity;
    }

    public void onTick(long elapsedTime) {
        // whole seconds left
        float time = (NewWorkoutActivity.getRestTimer(activity).getDuration() - elapsedTime) / 1000L;

        // Example: a duration of 10000 with 8500 elapsed gives 1500/1000L = 1 by integer division
        // before the float conversion, so the beep fires. With 9500 elapsed the result is 0 and
        // the text reads GO.
        if (time <= 0) {
            time = 0;
        }

        if (time == 1 && !alertShown) {
            NewWorkoutActivity.playBeep(activity);
            alertShown = true;
        }

        NewWorkoutActivity.getRestLabel(activity).setVisibility(View.VISIBLE);
        NewWorkoutActivity.getRestLabel(activity).setText(R.string.rest_label);
        NewWorkoutActivity.getCountdownText(activity).setText(time > 0 ? String.valueOf((int) time) : "GO");
    }

    public void onFinish() {
        alertShown = false;
        NewWorkoutActivity.getRestLabel(activity).setVisibility(View.GONE);
        CountdownTimer.start(NewWorkoutActivity.getExerciseTimer(activity));
        NewWorkoutActivity.getSkipButton(activity).setAlpha(1);
        NewWorkoutActivity.getSkipButton(activity).setEnabled(true);
    }

}
