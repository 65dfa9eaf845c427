/*
 * Handles the result of an in-app purchase for the welcome screen. It logs the outcome and stops
 * if the activity's billing helper has been cleared. It reports a failure through the activity's
 * error logger. A success whose SKU is "ads_free" thanks the user and unlocks premium through the
 * activity.
 */
package unnamed;

import android.util.Log;

import com.syvalio.workout.activity.WelcomeActivity;

public class BillingPurchaseListener implements PurchaseListener {
    final WelcomeActivity activity;

    public BillingPurchaseListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    public void onPurchaseFinished(PurchaseResult result, PurchaseInfo purchase) {
        Log.d("WelcomeActivity", "Purchase finished: " + result + ", purchase: " + purchase);

        // quit if the billing helper is gone
        if (WelcomeActivity.getBillingHelper(activity) == null) {
            return;
        }

        if (result.isFailure()) {
            activity.logError("Error purchasing: " + result);
            return;
        }
        else {
            Log.d("WelcomeActivity", "Purchase successful.");
        }

        // The SKU is matched as an exact string, and any other successful SKU only produces the
        // success log.
        if (purchase.getSku().equals("ads_free")) {
            Log.d("WelcomeActivity", "Purchase is premium upgrade. Congratulating user.");
            activity.showAlert("Thank you for upgrading to premium!");
            WelcomeActivity.applyPremium(activity);
        }
    }
}
