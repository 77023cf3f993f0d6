package app.billing;

public final class BillingData {
    public final PurchaseResult billingResult;
    public final String purchaseToken;

    /**
     * Copies result and token from the placement. The casts fail if they hold other types.
     */
    public BillingData(AdPlacement adPlacement) {
        this.billingResult = (PurchaseResult) adPlacement.result;
        this.purchaseToken = (String) adPlacement.token;
    }
}
