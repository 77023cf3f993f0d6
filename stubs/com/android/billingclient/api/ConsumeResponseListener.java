// Stand-in for Play Billing's ConsumeResponseListener: the result of consuming a purchase.
package com.android.billingclient.api;

import app.billing.BillingResult;

public interface ConsumeResponseListener {
    void onConsumeResponse(BillingResult billingResult, String purchaseToken);
}
