package unnamed;

/**
 * An owned or just bought item, known by its sku.
 */
public class PurchaseInfo {
    private final String sku;

    public PurchaseInfo(String sku) {
        this.sku = sku;
    }

    public String getSku() {
        return sku;
    }

    @Override
    public String toString() {
        return "PurchaseInfo: " + sku;
    }
}
