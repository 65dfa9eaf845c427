/*
 * Handles an inventory query result for the welcome screen. It stops silently if the billing
 * helper has been released, and logs and stops on failure. Otherwise it applies premium for each
 * owned purchase whose sku is "ads_free".
 */
package unnamed;

import android.util.Log;

import com.syvalio.workout.activity.WelcomeActivity;

import java.util.List;

/**
 * Handles the inventory answer: an owned "ads_free" item applies premium.
 */
public class PurchaseStateListener implements PurchaseCallback {
    final WelcomeActivity activity;

    public PurchaseStateListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    public void onQueryInventoryFinished(PurchaseResult result, List<PurchaseInfo> owned) {
        // quit if the billing helper is gone
        if (WelcomeActivity.getBillingHelper(activity) == null) {
            return;
        }

        if (result.isFailure()) {
            activity.logError("Failed to query inventory: " + result);
            return;
        }

        Log.d("WelcomeActivity", "Query inventory was successful.");
        // An empty list applies nothing, and duplicate matching entries call applyPremium once per
        // entry.
        for (PurchaseInfo purchase : owned) {
            if (purchase.getSku().equals("ads_free")) {
                WelcomeActivity.applyPremium(activity);
            }
        }
    }
}
