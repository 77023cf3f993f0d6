package app.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.android.billingclient.api.Purchase;
import com.billing.pay.db.AugmentedSkuDetails;
import com.billing.pay.db.PriceDetails;

import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The subscription page's billing path: BillingCache through the app's BillingPayClient to the Play Billing stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BillingCacheTest {

   @Test
   public void plansComeWithPricesAndAPurchaseAnswersUnpaid() throws InterruptedException {
      BillingCache cache = BillingCache.INSTANCE;
      cache.setUp(RuntimeEnvironment.getApplication());

      List<AugmentedSkuDetails> products = await(() -> cache.getSkuDetails().getValue());
      assertNotNull(products);
      AugmentedSkuDetails premium = products.get(0);
      assertEquals("premium_a", premium.getProductId());
      Map<String, List<PriceDetails>> prices = premium.getMPrices();
      for (String plan : new String[]{"premium-monthly", "premium-yearly", "premium-weekly"}) {
         PriceDetails price = prices.get(plan).get(0);
         assertEquals(plan, price.getBasePlanId());
         assertTrue(price.getAmountMicros() > 0);
         assertFalse(price.getPrice().isEmpty());
      }

      RecordingCallback callback = new RecordingCallback();
      Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
      cache.launchBilling(activity, prices.get("premium-yearly").get(0), callback);
      await(() -> callback.ended);

      assertTrue(callback.started);
      assertNull(callback.launchError);
      assertFalse(callback.ended);
      assertNull(callback.purchase);
      assertFalse(cache.isVip());
   }

   private static <T> T await(Supplier<T> value) throws InterruptedException {
      for (int i = 0; i < 500 && value.get() == null; i++) {
         ShadowLooper.idleMainLooper();
         Thread.sleep(10);
      }
      return value.get();
   }

   private static final class RecordingCallback implements BillingCallback {
      boolean started;
      String launchError;
      /** Null until the flow ended; then whether it bought something. */
      Boolean ended;
      Purchase purchase;

      @Override
      public void onPurchasesUpdatedStart() {
         started = true;
      }

      @Override
      public void onLaunchError(String message) {
         launchError = message;
      }

      @Override
      public void onPurchasesUpdatedEnd(boolean result, Purchase purchase) {
         this.purchase = purchase;
         ended = result;
      }
   }
}
