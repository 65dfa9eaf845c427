/*
 * Click handler for the promo fragment: builds an ACTION_VIEW intent from the shown app's market
 * URL and starts it from the fragment. On a device with no handler for that URL, the
 * ActivityNotFoundException is only logged and the click has no visible effect.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

/**
 * Opens the promoted app's market page.
 */
class PromoClickListener implements View.OnClickListener {
    final AppPromoFragment fragment;

    PromoClickListener(AppPromoFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        // Nothing is promoted until an app is shown.
        if (fragment.app == null) {
            return;
        }
        Intent download = new Intent(Intent.ACTION_VIEW, Uri.parse(fragment.app.getMarketUrl()));
        try {
            fragment.startActivity(download);
        } catch (ActivityNotFoundException anfe) {
            Log.d("AppPromoFragment", anfe.toString());
        }
    }
}
