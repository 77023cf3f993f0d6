/*
 * Pairs a billing result with a purchase token, taken from a builder's untyped fields by casting,
 * so values of the wrong type throw ClassCastException.
 */
package app.billing;

public final class BillingData {
    public final BillingResult billingResult;
    public final String purchaseToken;

    public BillingData(BillingDataBuilder adPlacement) {
        this.billingResult = (BillingResult) adPlacement.result;
        this.purchaseToken = (String) adPlacement.token;
    }
}
