/*
 * Listens to the workout screen's exercise timer. Each tick updates the timer text. On finish it
 * moves to the next exercise, to the first exercise of the next round, or to the summary. Before
 * another exercise or round, it sets the exercise timer's duration and starts the rest timer.
 * RestTimerListener starts the exercise timer when that rest ends. The skip button is hidden here,
 * and RestTimerListener.onFinish restores it.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import com.syvalio.workout.activity.NewWorkoutActivity;

public class WorkoutAdvancer implements TimerListener {
    final NewWorkoutActivity activity;

    public WorkoutAdvancer(NewWorkoutActivity activity) {
        this.activity = activity;
    }

    public void onTick(long elapsedTime) {
        NewWorkoutActivity.updateTimerText(activity, elapsedTime);
    }

    public void onFinish() {
        // One-based position of the exercise that just finished, compared below with the number of
        // exercises in the round.
        int exerciseNumber = NewWorkoutActivity.getExerciseIndex(activity) + 1;

        NewWorkoutActivity.getSkipButton(activity).setAlpha(0);
        NewWorkoutActivity.getSkipButton(activity).setEnabled(false);

        // With three exercises and index 1, exerciseNumber is 2 and 3 > 2, so the index moves to 2.
        if (NewWorkoutActivity.getExercises(activity).size() > exerciseNumber) {
            NewWorkoutActivity.incrementExerciseIndex(activity);

            NewWorkoutActivity.showCurrentExercise(activity);

            // Seconds times 1000 gives milliseconds, so a 30-second step becomes 30000. The
            // exercise timer only starts later, from RestTimerListener.onFinish.
            NewWorkoutActivity.getExerciseTimer(activity).setDuration(NewWorkoutActivity.getExercises(activity).get(NewWorkoutActivity.getExerciseIndex(activity)).getSeconds() * 1000);

            NewWorkoutActivity.playBeep(activity);
            // setDuration takes milliseconds, because the timer's handler compares it with elapsed
            // real time.
            NewWorkoutActivity.getRestTimer(activity).setDuration(NewWorkoutActivity.getRestBetweenExercises(activity));
            CountdownTimer.start(NewWorkoutActivity.getRestTimer(activity));
        } else if (NewWorkoutActivity.getRoundIndex(activity) + 1 <= NewWorkoutActivity.getRoundCount(activity)) {
            NewWorkoutActivity.incrementRoundIndex(activity);

            NewWorkoutActivity.setExerciseIndex(activity, 0);
            NewWorkoutActivity.showCurrentExercise(activity);
            NewWorkoutActivity.getExerciseTimer(activity).setDuration(NewWorkoutActivity.getExercises(activity).get(0).getSeconds() * 1000);
            NewWorkoutActivity.playBeep(activity);

            NewWorkoutActivity.getRestTimer(activity).setDuration(NewWorkoutActivity.getRestBetweenRounds(activity));
            CountdownTimer.start(NewWorkoutActivity.getRestTimer(activity));
        } else {
            // Runs after the last exercise of the last round. It marks the workout finished and
            // swaps the timer and controls for the summary fragment.
            NewWorkoutActivity.setFinished(activity, true);
            NewWorkoutActivity.playBeep(activity);
            NewWorkoutActivity.getTimerLayout(activity).setVisibility(View.GONE);
            activity.getSupportFragmentManager().beginTransaction().add(R.id.exercise_footer, NewWorkoutActivity.getSummaryFragment(activity)).commit();
            NewWorkoutActivity.getSummaryContainer(activity).setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) NewWorkoutActivity.getSummaryContainer(activity).getLayoutParams();
            // Margins are zeroed on the container's existing LinearLayout params, which are then
            // set back so the change takes effect.
            layoutParams.setMargins(0, 0, 0, 0);
            NewWorkoutActivity.getSummaryContainer(activity).setLayoutParams(layoutParams);
            NewWorkoutActivity.getControlsLayout(activity).setVisibility(View.GONE);
            // The callback is cleared, so no listener reacts to a rating choice made here.
            // maybeShow still shows only on its tenth call.
            NewWorkoutActivity.getRateAppDialog(activity).setCallback(null);
            NewWorkoutActivity.getRateAppDialog(activity).maybeShow();
        }
    }
}
