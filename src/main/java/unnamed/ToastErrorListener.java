/*
 * Reports a failed network request on the welcome screen as a short toast showing the
 * VolleyError's string form. Nothing else is done with the error.
 */
package unnamed;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.syvalio.workout.activity.WelcomeActivity;

public class ToastErrorListener implements Response.ErrorListener {
    final WelcomeActivity activity;

    public ToastErrorListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    public void onErrorResponse(VolleyError error) {
        Toast.makeText(WelcomeActivity.getContext(activity), "VolleyError: " + error, Toast.LENGTH_SHORT).show();
    }
}
