/*
 * Volley error callback for the workout chooser: any failed request is shown as a short toast with
 * the error's string form, and the list is not touched.
 */
package unnamed;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.syvalio.workout.activity.ChooseWorkout;

/**
 * Shows a failed collection load as a short toast.
 */
public class WorkoutLoadErrorListener implements Response.ErrorListener {
    final ChooseWorkout activity;

    public WorkoutLoadErrorListener(ChooseWorkout activity) {
        this.activity = activity;
    }

    public void onErrorResponse(VolleyError error) {
        Toast.makeText(activity, "VolleyError: " + error, Toast.LENGTH_SHORT).show();
    }
}
