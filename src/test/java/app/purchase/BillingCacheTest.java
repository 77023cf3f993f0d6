package app.purchase;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.billing.pay.db.VipStatus;

import java.util.function.BooleanSupplier;

import location.changer.fake.gps.spoof.emulator.R;
import location.changer.fake.gps.spoof.emulator.activity.SubscriptionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The billing module behind the subscription page: what a restore makes of owned purchases, and the VIP check. */
@RunWith(RobolectricTestRunner.class)
public class BillingCacheTest {

    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void restoreStoresAnOwnedSubscriptionWhichTheSignatureCheckRefusesAndClearsItWhenNoneIsOwned() throws Exception {
        BillingClient.setTestPurchase(null, null);
        SubscriptionActivity page = Robolectric.buildActivity(SubscriptionActivity.class).setup().get();
        BillingCache cache = BillingCache.INSTANCE;
        await(() -> !page.adapter.loading);
        assertNull(cache.repository.getVipStatus());

        // Owned under the product type the module asks with, which is hidden (empty) in this build.
        Purchase owned = new Purchase("{\"productId\":\"premium_a\",\"orderId\":\"GPA.1\",\"purchaseToken\":\"token-1\","
                + "\"purchaseState\":0,\"acknowledged\":true}", "c2lnbmF0dXJl");
        BillingClient.setTestPurchase("", owned);
        page.findViewById(R.id.tv_restore).performClick();
        await(() -> cache.repository.getVipStatus() != null);
        // The module keeps the subscription, but its signature check has no key (hidden, empty):
        // not even the purchase's own full status passes, so VIP stays off.
        assertFalse(cache.verifier.verifyPurchase(VipStatus.Companion.fromPurchase(owned, "premium_a")));
        assertFalse(cache.isVip());

        BillingClient.setTestPurchase(null, null);
        page.findViewById(R.id.tv_restore).performClick();
        await(() -> cache.repository.getVipStatus() == null);
        assertFalse(cache.isVip());
    }
}
