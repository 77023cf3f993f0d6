// Stand-in for Play Billing's AcknowledgePurchaseResponseListener: the result of acknowledging a purchase.
package com.android.billingclient.api;

import app.billing.BillingResult;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
