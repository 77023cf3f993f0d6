package contract;

import com.android.billingclient.api.Purchase;

import java.util.List;

/** Hears VIP changes and may decide VIP from the owned purchases. */
public interface VipProcessor {
    void vipStatusRefresh();

    boolean processVip(boolean vip, List<? extends Purchase> purchases, List<? extends Purchase> sessionPurchases);
}
