package app.purchase;

import android.app.Activity;
import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.billing.BillingResult;
import app.billing.ProductPriceInfo;
import app.billing.pay.BillingPayClient;
import app.billing.pay.config.ProductRepository;
import app.billing.repository.BillingRepository;
import app.billing.repository.PurchaseRepository;
import app.verify.PurchaseRecord;
import app.verify.PurchaseValidator;
import app.verify.SignatureVerifier;
import app.vip.VipListenerRegistry;
import app.vip.VipStatusStore;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.billing.pay.db.AugmentedSkuDetails;
import com.billing.pay.db.PriceDetails;
import com.billing.pay.db.VipStatus;

import config.BillingConfig;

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
 * purchase launches and restores, all through one BillingPayClient. Each purchase record the client
 * reports goes to the billing module's repository, and VIP is what the module's VIP store then
 * holds: the stored subscription status, if the signature check accepts it.
 */
public final class BillingCache implements ServiceListener {
    public static final BillingCache INSTANCE = new BillingCache();

    /** The subscription the app sells; its base plans are the plans of the subscription page. */
    private static final String PRODUCT_ID = "premium_a";
    private static final String SUBS = "subs";
    /** The billing module's preferences file. */
    private static final String PREFS_NAME = "billing";
    /** How long the module keeps a product's cached details. */
    private static final long CACHE_MILLIS = 24L * 60 * 60 * 1000;
    /** The app's public licence key that purchases are signed with: hidden in this build, so empty. */
    private static final String PUBLIC_KEY = "";

    private final MutableLiveData<List<AugmentedSkuDetails>> skuDetails = new MutableLiveData<>();
    private BillingPayClient client;
    private CoroutineScope scope;
    private volatile List<ProductDetails> products = Collections.emptyList();
    /** The callback of the purchase flow under way. */
    private volatile BillingCallback purchaseCallback;
    PurchaseRepository repository;
    SignatureVerifier verifier;
    private VipStatusStore vipStore;

    private BillingCache() {
    }

    /**
     * Creates the billing module and client once (VIP starts from the module's stored status, if it
     * passes the check), starts taking the client's purchase records, loads the products and queries
     * the owned purchases.
     */
    public synchronized void setUp(Application application) {
        if (client != null || application == null) {
            return;
        }
        scope = CoroutineScopeKt.MainScope();
        repository = new PurchaseRepository(new BillingRepository());
        repository.initialize(new BillingConfig(PREFS_NAME), application, CACHE_MILLIS);
        verifier = new SignatureVerifier(PUBLIC_KEY);
        vipStore = new VipStatusStore(new VipListenerRegistry<>(), verified(repository.getVipStatus()), repository, null);
        ProductRepository products = new ProductRepository(Collections.emptyList(), Collections.singletonList(PRODUCT_ID));
        client = new BillingPayClient(application, products, scope, this);
        start(new BillingTask(this, 0, null, null, null, null));
        start(new BillingTask(this, 1, null, null, null, null));
        start(new BillingTask(this, 3, null, null, null, null));
    }

    /** The status, if the module's signature check accepts it; else none. */
    private VipStatus verified(VipStatus status) {
        return status != null && verifier.verifyPurchase(status) ? status : null;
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

    /** Queries the purchases again; each one reported goes through the billing module. */
    public void restorePurchases() {
        if (client != null) {
            start(new BillingTask(this, 3, null, null, null, null));
        }
    }

    /** Whether the user is VIP (sees no ads), as the billing module's VIP store decides. */
    public boolean isVip() {
        VipStatusStore store = vipStore;
        return store != null && store.processVip(store.status != null, repository.getPurchases(), repository.getSessionPurchases());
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

    /**
     * The product as the screens read it: its id and, by base plan, the plan's prices. The billing
     * module's own reading (its repository's restorePurchases) compares the product type with the
     * module's hidden, empty type names and so keeps no product; the screens read this one.
     */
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
     * client to kind 4, 1 loads the products, 2 launches a purchase, 3 restores (queries and
     * processes the purchases), 4 stores a record in the module, updates the VIP store and lets the
     * client go on.
     */
    static final class BillingTask extends SuspendLambda implements Function2<Object, Object, Object> {
        final BillingCache cache;
        final int kind;
        final Activity activity;
        final PriceDetails details;
        final BillingCallback callback;
        PurchaseRecord record;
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
            BillingTask task = new BillingTask(cache, kind, activity, details, callback, completion);
            task.record = record;
            return task;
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
                FlowCollector collector = (value, continuation) -> {
                    if (value == null) {
                        return Unit.INSTANCE;
                    }
                    BillingTask store = new BillingTask(cache, 4, null, null, null, null);
                    store.record = (PurchaseRecord) value;
                    return store.invoke(null, continuation);
                };
                    return client.purchaseState.collect(collector, this);
                }
                return Unit.INSTANCE;
            }
            if (kind == 4) {
                return storeRecord(result);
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

        /**
         * Kind 4: an owned in-app purchase is kept, a subscription is stored as the VIP status; a
         * query without one clears them. Then VIP is what the store verifies, and the client goes on.
         */
        private Object storeRecord(Object result) {
            Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            PurchaseRepository repository = cache.repository;
            if (label == 0) {
                label = 1;
                PurchaseValidator validator = record.verifier;
                if (validator == PurchaseValidator.VERIFIED) {
                    result = repository.replacePurchase(record.purchase, record.payload, this);
                } else if (validator == PurchaseValidator.FALLBACK) {
                    result = repository.refreshPurchases(cache.client.productRepository.getInAppSkus(), this);
                } else if (validator == PurchaseValidator.SUBSCRIPTION_VERIFIED) {
                    result = repository.updatePurchase(record.purchase, record.payload, this);
                } else {
                    result = repository.clearPurchases(this);
                }
                if (result == suspended) {
                    return suspended;
                }
            }
            if (label == 1) {
                label = 2;
                cache.vipStore.updateStatus(cache.verified(repository.getVipStatus()));
                result = cache.client.resultFlow.send(Unit.INSTANCE, this);
                if (result == suspended) {
                    return suspended;
                }
            }
            return Unit.INSTANCE;
        }
    }
}
