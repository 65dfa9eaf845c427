/*
 * Volley success handler for the promo list request. It stores the array in preferences for later
 * use and, only if the fragment has not shown an app yet, shows a random one from it.
 */
package unnamed;

import com.android.volley.Response;

import org.json.JSONArray;

class PromoResponseListener implements Response.Listener {

    final AppPromoFragment fragment;

    PromoResponseListener(AppPromoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object o) {
        handleResponse((JSONArray)o);
    }

    public void handleResponse(JSONArray response) {
        fragment.prefs.setOtherApps(response.toString());
        if (!fragment.loaded) {
            fragment.showRandomApp(response);
        }
    }
}
