package unnamed;

/**
 * Told when a purchase flow has finished; purchase is null when nothing was bought.
 */
public interface PurchaseListener {
    void onPurchaseFinished(PurchaseResult result, PurchaseInfo purchase);
}
