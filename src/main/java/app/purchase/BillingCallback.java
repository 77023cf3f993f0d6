package app.purchase;

import com.android.billingclient.api.Purchase;

/** What a purchase flow started through BillingCache reports back to its screen. */
public interface BillingCallback {

    void onPurchasesUpdatedStart();

    void onLaunchError(String message);

    /** The flow ended; result tells whether the purchase went through. */
    void onPurchasesUpdatedEnd(boolean result, Purchase purchase);
}
