// Stand-in for Play Billing's SkuDetailsResponseListener: receives the SKU details asked for.
package com.android.billingclient.api;

import app.billing.BillingResult;
import java.util.List;

public interface SkuDetailsResponseListener {
    /** skuDetailsList is null when the query failed. */
    void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList);
}
