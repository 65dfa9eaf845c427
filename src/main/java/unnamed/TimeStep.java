/*
 * Timed workout step whose seconds change in steps of five, never below five. Each change is saved
 * as that position's time in the workout's WorkoutPrefs, and WorkoutPlan creates one step per
 * exercise.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class TimeStep extends WorkoutStep {

    private AppPreferences prefs = AppPreferences.getInstance();
    private WorkoutPrefs store = WorkoutPrefs.getInstance(prefs.getWorkoutId());

    public TimeStep(JSONObject exercise, int position) throws JSONException {
        super(exercise, position);
    }

    @Override
    public void increase() {
        seconds += 5;
        store.setWorkoutRepTime(getPosition(), seconds);
    }

    @Override
    public void decrease() {
        seconds -= 5;
        // Example: decreasing 7 seconds gives 2, which is raised to 5. A starting value that is
        // not a multiple of five keeps its offset through increases.
        if (seconds < 5) {
            seconds = 5;
        }
        store.setWorkoutRepTime(getPosition(), seconds);
    }
}
