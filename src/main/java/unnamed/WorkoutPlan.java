/*
 * Workout definition read from the saved exercises JSON in the current workout's WorkoutPrefs. The
 * first entry of its "data" array gives the name, series count, rest times and an exercises array,
 * and each exercise becomes a TimeStep whose position is its index. create() always returns a
 * plan, and any failure while loading leaves the exercise list empty.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WorkoutPlan {
    private String title;
    private int series = 1;
    private int restExercises;
    private int restSeries;
    private List<WorkoutStep> exercises;
    private AppPreferences prefs = AppPreferences.getInstance();
    private WorkoutPrefs store = WorkoutPrefs.getInstance(prefs.getWorkoutId());

    /**
     * Catches every exception, including absent or malformed JSON. Fields set before the failure
     * keep their values, and the others keep defaults such as series 1.
     */
    private WorkoutPlan() {
        try {
            load();
        } catch (Exception ex) {
            exercises = new ArrayList<WorkoutStep>(0);
        }
    }

    public static WorkoutPlan create() {
        return new WorkoutPlan();
    }

    private boolean load() throws JSONException {
        boolean success = false;
        String workoutString = store.getSavedExercises();
        JSONObject workoutObject = new JSONObject(workoutString);
        JSONArray data = workoutObject.getJSONArray("data");
        // Only the first workout in "data" is used; an empty array throws and leads to the empty
        // plan.
        JSONObject workout = (JSONObject)data.get(0);
        this.title = workout.optString("name");
        this.series = workout.getInt("series");
        // Missing rest values default to 3 between exercises and 0 between series.
        this.restExercises = workout.optInt("rest_exercises", 3);
        this.restSeries = workout.optInt("rest_series", 0);

        JSONArray exercisesArray = workout.getJSONArray("exercises_array");
        if (exercisesArray != null) {
            exercises = new ArrayList<WorkoutStep>(exercisesArray.length());
            for (int i=0; i<exercisesArray.length(); i++) {
                JSONObject exercise = exercisesArray.getJSONObject(i);

                // The index i is the key each step uses to read and save its own time.
                TimeStep step = new TimeStep(exercise, i);
                if (step != null) {
                    this.exercises.add(step);
                }
            }
            success = true;
        }
        return success;
    }

    public List<WorkoutStep> getExercises() {
        return exercises;
    }

    public int getSeries() {
        return series;
    }

    public int getRestExercises() {
        return restExercises;
    }

    public int getRestSeries() {
        return restSeries;
    }

    public String getTitle() {
        return title;
    }
}
