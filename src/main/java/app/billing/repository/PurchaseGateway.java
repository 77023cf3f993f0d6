package app.billing.repository;

import T7.f_2;

import config.BillingConfig;

import product.ProductQuery;

import android.app.Application;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.billing.pay.db.AugmentedSkuDetails;
import com.billing.pay.db.VipStatus;

import java.util.List;

public interface PurchaseGateway {
    Object acknowledgePurchase(String str, f_2 continuation);

    Object clearPurchases(f_2 continuation);

    VipStatus getVipStatus();

    void initialize(BillingConfig billingConfig, Application application, long j);

    Object launchBilling(AugmentedSkuDetails augmentedSkuDetails, boolean z, f_2 continuation);

    Object loadPurchases(f_2 continuation);

    Object querySkuDetails(List<? extends SkuDetails> list, f_2 continuation);

    Object refreshPurchases(List<String> list, f_2 continuation);

    Object replacePurchase(Purchase purchase, String str, f_2 continuation);

    Object restorePurchases(List<ProductQuery> list, f_2 continuation);

    Object restoreSku(String str, f_2 continuation);

    Object updatePurchase(Purchase purchase, String str, f_2 continuation);
}
