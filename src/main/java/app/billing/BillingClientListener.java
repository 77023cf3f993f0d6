/*
 * Callbacks for billing setup finishing with a result and for the service disconnecting.
 */
package app.billing;

public interface BillingClientListener {
    void onBillingServiceDisconnected();

    void onBillingSetupFinished(BillingResult billingResult);
}
