package app.verify;

import com.android.billingclient.api.Purchase;

import java.util.List;

/** The purchases the billing module holds: non-consumables, and this session's subscriptions. */
public interface PurchaseVerifier {
    List<Purchase> getPurchases();

    List<Purchase> getSessionPurchases();
}
