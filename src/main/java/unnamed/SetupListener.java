package unnamed;

/**
 * Told when billing setup has finished.
 */
public interface SetupListener {
    void onSetupFinished(PurchaseResult result);
}
