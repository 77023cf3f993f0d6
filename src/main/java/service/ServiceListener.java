package service;

import app.billing.BillingResult;

import com.android.billingclient.api.Purchase;

import java.util.List;

/** Hears from a BillingPayClient how a purchase flow ended (purchases is null when nothing was bought). */
public interface ServiceListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
