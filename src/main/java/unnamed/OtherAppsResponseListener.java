/*
 * Volley success handler for the other-apps list. It saves the raw JSON array into preferences for
 * later reads, and shows it in the activity only when the activity has no apps yet, so a list
 * already displayed is not replaced.
 */
package unnamed;

import com.android.volley.Response;
import com.syvalio.workout.otherapps.OtherAppsActivity;

import org.json.JSONArray;

public class OtherAppsResponseListener implements Response.Listener {

    final OtherAppsActivity activity;

    public OtherAppsResponseListener(OtherAppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object o) {
        // The cast holds only while this listener is paired with a request that delivers a
        // JSONArray.
        handleApps((JSONArray)o);
    }

    public void handleApps(JSONArray response) {
        OtherAppsActivity.getPreferences(activity).setOtherApps(response.toString());

        if ((OtherAppsActivity.getApps(activity) == null || OtherAppsActivity.getApps(activity).size() == 0)) {
            OtherAppsActivity.showApps(activity, response);
        }
    }
}
