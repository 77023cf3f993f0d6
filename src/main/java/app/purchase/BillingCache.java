package app.purchase;

import android.app.Activity;
import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.billing.BillingResult;
import app.billing.ProductPriceInfo;
import app.billing.pay.BillingPayClient;
import app.billing.pay.config.ProductRepository;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.billing.pay.db.AugmentedSkuDetails;
import com.billing.pay.db.PriceDetails;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowCollector;

import service.ServiceListener;

/**
 * The screens' way into billing: the products the billing client found (with their plan prices),
 * purchase launches and restores, all through one BillingPayClient. It also takes each purchase
 * record the client reports, so that the client goes on.
 */
public final class BillingCache implements ServiceListener {
   public static final BillingCache INSTANCE = new BillingCache();

   /** The subscription the app sells; its base plans are the plans of the subscription page. */
   private static final String PRODUCT_ID = "premium_a";
   private static final String SUBS = "subs";

   private final MutableLiveData<List<AugmentedSkuDetails>> skuDetails = new MutableLiveData<>();
   private BillingPayClient client;
   private CoroutineScope scope;
   private volatile List<ProductDetails> products = Collections.emptyList();
   /** The callback of the purchase flow under way. */
   private volatile BillingCallback purchaseCallback;

   private BillingCache() {
   }

   /** Creates the billing client once, starts taking its purchase records and loads the products. */
   public synchronized void setUp(Application application) {
      if (client != null || application == null) {
         return;
      }
      scope = CoroutineScopeKt.MainScope();
      ProductRepository repository = new ProductRepository(Collections.emptyList(), Collections.singletonList(PRODUCT_ID));
      client = new BillingPayClient(application, repository, scope, this);
      start(new BillingTask(this, 0, null, null, null, null));
      start(new BillingTask(this, 1, null, null, null, null));
   }

   private void start(BillingTask task) {
      BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, task);
   }

   /** The known products; observed by the splash and the subscription page. */
   public LiveData<List<AugmentedSkuDetails>> getSkuDetails() {
      BillingSetup.init();
      return skuDetails;
   }

   /** Called when the products have been read. */
   public void setSkuDetails(List<AugmentedSkuDetails> details) {
      skuDetails.postValue(details);
   }

   /** Starts the purchase of the given plan; the outcome goes to the callback. */
   public void launchBilling(Activity activity, PriceDetails details, BillingCallback callback) {
      callback.onPurchasesUpdatedStart();
      if (details == null) {
         callback.onLaunchError("No product details to purchase");
         return;
      }
      BillingSetup.init();
      if (client == null) {
         callback.onLaunchError("Billing is not set up");
         return;
      }
      purchaseCallback = callback;
      start(new BillingTask(this, 2, activity, details, callback, null));
   }

   /** Queries the purchases again, so that a paid subscription shows up. */
   public void restorePurchases() {
      if (client != null) {
         start(new BillingTask(this, 3, null, null, null, null));
      }
   }

   /**
    * Whether the user is VIP (sees no ads). The VIP state belongs to the billing module's verified,
    * stored VIP status, which is not in this build; nothing here grants it, so it stays off.
    */
   public boolean isVip() {
      return false;
   }

   /** The client's purchase listener: a purchase flow ended. */
   @Override
   public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
      BillingCallback callback = purchaseCallback;
      purchaseCallback = null;
      if (callback != null) {
         boolean bought = billingResult.responseCode == 0 && purchases != null && !purchases.isEmpty();
         callback.onPurchasesUpdatedEnd(bought, bought ? purchases.get(0) : null);
      }
   }

   /** The product as the screens read it: its id and, by base plan, the plan's prices. */
   private static AugmentedSkuDetails toSkuDetails(ProductDetails product) {
      AugmentedSkuDetails details = new AugmentedSkuDetails();
      details.setProductId(product.c);
      Map<String, List<PriceDetails>> prices = new LinkedHashMap<>();
      if (product.j != null) {
         for (ProductDetails.SubscriptionOfferDetails offer : product.j) {
            // Only the base plans themselves; their special offers have an offer id.
            if (offer.b != null) {
               continue;
            }
            List<PriceDetails> planPrices = new ArrayList<>();
            for (ProductPriceInfo phase : offer.d.a) {
               PriceDetails price = new PriceDetails();
               price.setPrice(phase.formattedPrice);
               price.setAmountMicros(phase.priceAmountMicros);
               price.setCurrencyCode(phase.priceCurrencyCode);
               price.setProductId(product.c);
               price.setBasePlanId(offer.a);
               planPrices.add(price);
            }
            prices.put(offer.a, planPrices);
         }
      }
      details.setMPrices(prices);
      return details;
   }

   private ProductDetails findProduct(String productId) {
      for (ProductDetails product : products) {
         if (product.c.equals(productId)) {
            return product;
         }
      }
      return null;
   }

   /**
    * The billing jobs, as coroutines on the main thread. Kind 0 hands each purchase record of the
    * client on (the client waits for that), 1 loads the products, 2 launches a purchase, 3 restores
    * (queries and processes the purchases).
    */
   static final class BillingTask extends SuspendLambda implements Function2<Object, Object, Object> {
      final BillingCache cache;
      final int kind;
      final Activity activity;
      final PriceDetails details;
      final BillingCallback callback;
      int label;

      BillingTask(BillingCache cache, int kind, Activity activity, PriceDetails details, BillingCallback callback, Continuation completion) {
         super(2, completion);
         this.cache = cache;
         this.kind = kind;
         this.activity = activity;
         this.details = details;
         this.callback = callback;
      }

      @Override
      public Continuation create(Object value, Continuation completion) {
         return new BillingTask(cache, kind, activity, details, callback, completion);
      }

      @Override
      public Object invoke(Object scope, Object completion) {
         return ((BillingTask) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
      }

      @Override
      public Object invokeSuspend(Object result) {
         Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
         ResultKt.throwOnFailure(result);
         BillingPayClient client = cache.client;
         if (kind == 0) {
            if (label == 0) {
               label = 1;
               FlowCollector collector = (record, continuation) -> record == null ? Unit.INSTANCE : client.resultFlow.send(Unit.INSTANCE, continuation);
               return client.purchaseState.collect(collector, this);
            }
            return Unit.INSTANCE;
         }
         if (label == 0) {
            label = 1;
            result = client.connectIfNeeded(this);
            if (result == suspended) {
               return suspended;
            }
         }
         if (label == 1) {
            label = 2;
            if (kind == 1) {
               result = client.queryProductDetails(Collections.singletonList(PRODUCT_ID), SUBS, this);
            } else if (kind == 2) {
               ProductDetails product = cache.findProduct(details.getProductId());
               String offerToken = null;
               if (product != null && product.j != null) {
                  for (ProductDetails.SubscriptionOfferDetails offer : product.j) {
                     if (offer.b == null && offer.a.equals(details.getBasePlanId())) {
                        offerToken = offer.c;
                     }
                  }
               }
               result = client.launchBilling(activity, product, details.getProductId(), SUBS, offerToken, null, 0, this);
            } else {
               result = client.queryPurchasesAsync(this);
            }
            if (result == suspended) {
               return suspended;
            }
         }
         if (kind == 1) {
            List<ProductDetails> found = (List<ProductDetails>) result;
            if (found != null) {
               cache.products = found;
               List<AugmentedSkuDetails> list = new ArrayList<>();
               for (ProductDetails product : found) {
                  list.add(toSkuDetails(product));
               }
               cache.setSkuDetails(list);
            }
         } else if (kind == 2) {
            BillingResult launchResult = (BillingResult) result;
            if (launchResult.responseCode != 0 && cache.purchaseCallback == callback) {
               cache.purchaseCallback = null;
               callback.onLaunchError(launchResult.debugMessage);
            }
         }
         return Unit.INSTANCE;
      }
   }
}
