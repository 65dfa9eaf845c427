/*
 * Volley error handler for the other-apps list request. It always logs the error, and opens a
 * dialog only when the activity has no apps to show; that dialog's OK button finishes the activity
 * through FinishOnClickListener.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.syvalio.workout.otherapps.OtherAppsActivity;

public class OtherAppsErrorListener implements Response.ErrorListener {

    final OtherAppsActivity activity;

    public OtherAppsErrorListener(OtherAppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // A list that is already on screen stays, and the user sees no message about the failure.
        if (OtherAppsActivity.getApps(activity) == null || OtherAppsActivity.getApps(activity).size() == 0) {
            DialogFactory.createDialog(activity, activity.getString(R.string.cannot_retrieve_other_apps), new FinishOnClickListener(this)).show();
        }
        Logger.logError(error.toString());
    }

}
