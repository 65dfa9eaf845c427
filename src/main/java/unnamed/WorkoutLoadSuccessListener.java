/*
 * Volley success callback for the chooser: it parses the response's string form as JSON and
 * appends one WorkoutSummary per element of its "data" array to activity.workouts. It then sets a
 * fresh ExerciseListAdapter on the list view.
 */
package unnamed;

import com.android.volley.Response;
import com.syvalio.workout.activity.ChooseWorkout;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fills the chooser's list from a collection response {"data":[{id, name, icon}...]}.
 */
public class WorkoutLoadSuccessListener implements Response.Listener {
    final ChooseWorkout activity;

    public WorkoutLoadSuccessListener(ChooseWorkout activity) {
        this.activity = activity;
    }

    public void onResponse(Object response) {
        try {
            JSONArray data = new JSONObject(String.valueOf(response)).getJSONArray("data");
            for (int i = 0; i < data.length(); i++) {
                // Entries are appended, so a second response adds to the list rather than
                // replacing it.
                activity.workouts.add(new WorkoutSummary(data.getJSONObject(i)));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This also runs after a JSONException, so the entries parsed before the bad one still
        // appear.
        activity.listView.setAdapter(new ExerciseListAdapter(activity, activity.workouts));
    }
}
