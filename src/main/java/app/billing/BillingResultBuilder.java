/*
 * Mutable builder; build copies the current code and message into a new BillingResult, so later
 * changes to the builder leave results already built untouched.
 */
package app.billing;

public final class BillingResultBuilder {
    public int responseCode;
    public String debugMessage;

    public BillingResult build() {
        BillingResult billingResult = new BillingResult();
        billingResult.responseCode = this.responseCode;
        billingResult.debugMessage = this.debugMessage;
        return billingResult;
    }
}
