/*
 * Volley error handler for the promo list request. It logs the error and switches the fragment to
 * its empty view, unless an app from the cached list is already shown.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class PromoErrorListener implements Response.ErrorListener {

    final AppPromoFragment fragment;

    PromoErrorListener(AppPromoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (!fragment.loaded) {
            fragment.showEmpty();
        }
        Logger.logError(error.toString());
    }
}
