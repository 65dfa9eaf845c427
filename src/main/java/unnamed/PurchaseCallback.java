package unnamed;

import java.util.List;

/**
 * Receives the answer of an inventory query: the items the user owns.
 */
public interface PurchaseCallback {
    void onQueryInventoryFinished(PurchaseResult result, List<PurchaseInfo> owned);
}
