/*
 * Handles a successful workout request on the welcome screen. The response text is stored on the
 * activity and in its response cache. Then the "name" of the first element of the "data" array
 * becomes the workout title and the window title. A null response changes nothing.
 */
package unnamed;

import com.android.volley.Response;
import com.syvalio.workout.activity.WelcomeActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WorkoutResponseListener implements Response.Listener {

    final WelcomeActivity activity;

    public WorkoutResponseListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    public void onResponse(Object response) {
        if (response == null) {
            return;
        }

        activity.workoutJson = String.valueOf(response);
        WelcomeActivity.getResponseCache(activity).setSavedExercises(String.valueOf(response));
        // Both copies are saved before parsing, so they remain even when parsing throws and the
        // exception is only printed.
        try {
            JSONObject jo = new JSONObject(String.valueOf(response));

            JSONArray dataarr = jo.getJSONArray("data");

            JSONObject object = (JSONObject) dataarr.get(0);
            String name = object.optString("name");

            WelcomeActivity.getWorkout(activity).setTitle(name);
            activity.setTitle(WelcomeActivity.getWorkout(activity).getTitle());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
