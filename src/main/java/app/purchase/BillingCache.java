package app.purchase;

import android.app.Activity;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.billing.pay.db.AugmentedSkuDetails;
import com.billing.pay.db.PriceDetails;

import java.util.List;

/**
 * The screens' way into billing: the products the billing layer found (with their plan prices),
 * purchase launches and restores. The products come from the billing layer (setSkuDetails); a
 * purchase needs the product details of the chosen plan.
 * TODO: hand launches and restores on to BillingPayClient once it is in the build.
 */
public final class BillingCache {
   public static final BillingCache INSTANCE = new BillingCache();

   private final MutableLiveData<List<AugmentedSkuDetails>> skuDetails = new MutableLiveData<>();

   private volatile boolean vip;

   private BillingCache() {
   }

   /** The known products; observed by the splash and the subscription page. */
   public LiveData<List<AugmentedSkuDetails>> getSkuDetails() {
      return skuDetails;
   }

   /** Whether a verified subscription is active (asked by ActivityChecker.isAdFree). */
   public boolean isVip() {
      return vip;
   }

   /** Called by the billing layer when the VIP state is known. */
   public void setVip(boolean vip) {
      this.vip = vip;
   }

   /** Called by the billing layer when it has read the products. */
   public void setSkuDetails(List<AugmentedSkuDetails> details) {
      skuDetails.postValue(details);
   }

   /** Starts the purchase of the given plan; the outcome goes to the callback. */
   public void launchBilling(Activity activity, PriceDetails details, BillingCallback callback) {
      callback.onPurchasesUpdatedStart();
      callback.onLaunchError(details == null ? "No product details to purchase" : "Billing is not connected");
   }

   /** Queries the purchases again, so that a paid subscription shows up. */
   public void restorePurchases() {
      // Nothing is connected yet (see the TODO above), so there is nothing to query.
   }
}
