/*
 * Workout step counted in repetitions. Each increase or decrease changes the count by one, with a
 * floor of one, and saves the result as that position's rep time in the workout's WorkoutPrefs.
 */
package unnamed;

import org.json.JSONException;

public class RepStep extends WorkoutStep {

    private WorkoutPrefs store = WorkoutPrefs.getInstance(AppPreferences.getInstance().getWorkoutId());

    @Override
    public void increase() {
        seconds++;
        store.setWorkoutRepTime(getPosition(), seconds);
    }

    @Override
    public void decrease() {
        seconds--;
        // Keeps the count at least 1: decreasing from 1 gives 0, which is reset to 1 before
        // saving.
        if (seconds < 1) {
            seconds = 1;
        }
        store.setWorkoutRepTime(getPosition(), seconds);
    }

    protected RepStep() throws JSONException {
        super(null, 0);
    }

}
