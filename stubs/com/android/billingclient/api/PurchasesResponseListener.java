// Stand-in for Play Billing's PurchasesResponseListener: receives the purchases the user owns.
package com.android.billingclient.api;

import app.billing.BillingResult;
import java.util.List;

public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases);
}
