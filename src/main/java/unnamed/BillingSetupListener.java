package unnamed;

import android.util.Log;

import com.syvalio.workout.activity.WelcomeActivity;

/**
 * Handles billing setup and then queries owned items.
 */
public class BillingSetupListener implements SetupListener {
    final WelcomeActivity activity;

    public BillingSetupListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    public void onSetupFinished(PurchaseResult result) {
        if (!result.isSuccess()) {
            // Oh noes, there was a problem.
            Log.d("WelcomeActivity", "Problem setting up In-app Billing: " + result);
            // After a failed setup the helper is cleared, so later callbacks return early.
            WelcomeActivity.setBillingHelper(activity, null);
            return;
        }

        // Quit if the billing helper is gone.
        if (WelcomeActivity.getBillingHelper(activity) == null) {
            return;
        }

        // IAB is fully set up. Now, let's get an inventory of stuff we own.
        Log.d("WelcomeActivity", "Setup successful. Querying inventory.");
        // The inventory listener is supplied by the activity.
        WelcomeActivity.getBillingHelper(activity).queryInventory(WelcomeActivity.getInventoryListener(activity));
    }
}
