/*
 * Declares the billing operations that PurchaseRepository wraps and forwards to another
 * implementation. Each method taking a Continuation follows Kotlin's suspending-function
 * convention: it returns either CoroutineSingletons.COROUTINE_SUSPENDED or its finished result, so
 * callers must handle both. initialize and getVipStatus are plain synchronous calls.
 */
package app.billing.repository;


import kotlin.coroutines.Continuation;
import config.BillingConfig;

import com.android.billingclient.api.ProductDetails;

import android.app.Application;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.billing.pay.db.AugmentedSkuDetails;
import com.billing.pay.db.VipStatus;

import java.util.List;

public interface PurchaseGateway {
    Object acknowledgePurchase(String str, Continuation continuation);

    Object clearPurchases(Continuation continuation);

    VipStatus getVipStatus();

    void initialize(BillingConfig billingConfig, Application application, long j);

    Object launchBilling(AugmentedSkuDetails augmentedSkuDetails, boolean z, Continuation continuation);

    Object loadPurchases(Continuation continuation);

    Object querySkuDetails(List<? extends SkuDetails> list, Continuation continuation);

    Object refreshPurchases(List<String> list, Continuation continuation);

    /**
     * PurchaseRepository calls this only after resetting its own purchase list to this single
     * purchase.
     */
    Object replacePurchase(Purchase purchase, String str, Continuation continuation);

    Object restorePurchases(List<ProductDetails> list, Continuation continuation);

    Object restoreSku(String str, Continuation continuation);

    /**
     * PurchaseRepository calls this only after adding the purchase to its session list.
     */
    Object updatePurchase(Purchase purchase, String str, Continuation continuation);
}
