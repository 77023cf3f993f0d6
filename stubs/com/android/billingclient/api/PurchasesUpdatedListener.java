// Stand-in for Play Billing's PurchasesUpdatedListener: hears the outcome of a purchase flow.
package com.android.billingclient.api;

import app.billing.BillingResult;
import java.util.List;

public interface PurchasesUpdatedListener {
    /** purchases is null when the flow bought nothing. */
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
