// Stand-in for the in-app billing service, which can't be had here: setup succeeds, the user
// owns nothing and every purchase fails, so the app always stays unpaid.
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

public class BillingHelper {
    public BillingHelper(Context context, String publicKey) {
    }

    public void startSetup(SetupListener listener) {
        listener.onSetupFinished(new PurchaseResult(0, "Setup successful."));
    }

    public void queryInventory(PurchaseCallback listener) {
        listener.onQueryInventoryFinished(new PurchaseResult(0, "Inventory refresh successful."),
                new ArrayList<PurchaseInfo>());
    }

    public void launchPurchaseFlow(Activity activity, String sku, int requestCode, PurchaseListener listener,
            String payload) {
        listener.onPurchaseFinished(new PurchaseResult(3, "Billing unavailable, " + sku + " not bought"), null);
    }

    /**
     * No purchase flow starts an activity here, so no result is ever the helper's.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public void dispose() {
    }
}
