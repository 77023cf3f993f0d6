/*
 * Keeps billing data in preference storage: one VIP status record, a non-consumable purchase
 * record per product, and a detail record per product with a save timestamp that serves as its
 * cache age. Each suspend method moves to Dispatchers.IO with withContext and runs either a local
 * SuspendLambda or one of the coroutine classes in this package. Those classes read and write
 * through the public context field and PrefStore. Records are delimited strings that are split
 * back into fields by position, and missing or unparsable fields get defaults. initialize must run
 * first, because every storage path throws while context is still null.
 */
package app.billing.repository;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import kotlinx.coroutines.CoroutineScope;

import app.billing.pay.TextCodec;
import app.billing.util.BillingConfig;
import app.billing.pay.config.BillingLogs;
import app.billing.util.JsonConverter;
import app.vip.CachedPurchase;

import com.android.billingclient.api.ProductDetails;

import cipher.StringCipher;

import format.MessageFormatter;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.billing.pay.db.AugmentedSkuDetails;
import com.billing.pay.db.PriceDetails;
import com.billing.pay.db.VipStatus;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;


import logging.BillingLogger;



import outline.Outlines;

import prefs.PrefStore;


/**
 * All state sits in the public context and cacheDurationMillis fields and in static fields on
 * PrefStore and BillingConfig set by initialize. A second instance initialized with another name
 * therefore replaces the file name used by the first.
 */
public final class BillingRepository implements PurchaseGateway {

    /**
     * Prefix placed in front of a product id to form the non-consumable purchase key; see
     * withPrefix.
     */
    public final String prefsName = TextCodec.decode(
            new byte[]{},
            new byte[]{}
    );
    /**
     * Set only by initialize. Every read below checks it and throws an uninitialized-property
     * error while it is still null.
     */
    public Context context;
    /**
     * Maximum age in milliseconds of a saved detail record before restoreSku treats it as absent.
     * It is compared against the current time minus the stored save time.
     */
    public long cacheDurationMillis;

    // Key under which a non-consumable purchase is cached.
    public static final String withPrefix(BillingRepository repository, String key) {
        // The same helper builds the key for saving (SaveNonConsumeCoroutine), lookup
        // (acknowledgePurchase) and clearing (ClearNonConsumeCoroutine), so all three address the
        // same entry.
        return Outlines.concat(new StringBuilder(), repository.prefsName, key);
    }

    @Override
    public void initialize(config.BillingConfig params, Application application, long cacheDuration) {
        byte[] bs = {};
        TextCodec.INSTANCE.getClass();
        Intrinsics.checkNotNullParameter(params, StringCipher.decode(bs, new byte[]{}));
        Intrinsics.checkNotNullParameter(application,
                StringCipher.decode(new byte[]{}, new byte[]{}));
        this.context = application;
        // The inner assignment sets PrefStore.fileName as a side effect, which chooses the
        // preference file used by every later read and write.
        BillingConfig.configName = MessageFormatter.newBuilder(PrefStore.fileName = params.name)
                .append(StringCipher.decode(new byte[]{}, new byte[]{}))
                .toString();
        this.cacheDurationMillis = cacheDuration;
    }

    @Override
    public Object loadPurchases(Continuation continuation) {
        CoroutineDispatcher dispatcher = Dispatchers.getIO();
        @DebugMetadata(c = "com.billing.pay.repository.InternalBillingRepository$findVipStatusAsync$2", f = "BillingRepository.kt", l = {}, m = "invokeSuspend")
        final class FindVipStatusCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
            public FindVipStatusCoroutine(Continuation completion) {
                super(2, completion);
            }

            @Override
            public final Continuation create(Object value, Continuation completion) {
                return new FindVipStatusCoroutine(completion);
            }

            @Override
            public Object invoke(Object scope, Object completion) {
                CoroutineScope coroutineScope = (CoroutineScope) scope;
                Continuation continuation1 = (Continuation) completion;
                return new FindVipStatusCoroutine(continuation1).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                ResultKt.throwOnFailure(result);
                return BillingRepository.this.getVipStatus();
            }
        }
        return BuildersKt.withContext(dispatcher, new FindVipStatusCoroutine(null), continuation);
    }

    @Override
    public Object updatePurchase(Purchase purchase, String productId, Continuation continuation) {
        CoroutineDispatcher dispatcher = Dispatchers.getIO();
        return BuildersKt.withContext(dispatcher, new SaveVipStatusCoroutine(purchase, productId, this, null), continuation);
    }

    @Override
    public Object acknowledgePurchase(String sku, Continuation continuation) {
        CoroutineDispatcher dispatcher = Dispatchers.getIO();
        @DebugMetadata(c = "com.billing.pay.repository.InternalBillingRepository$findNoConsumePurchase$2", f = "BillingRepository.kt", l = {}, m = "invokeSuspend")
        final class FindNonConsumeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
            public FindNonConsumeCoroutine(Continuation completion) {
                super(2, completion);
            }

            @Override
            public final Continuation create(Object value, Continuation completion) {
                return new FindNonConsumeCoroutine(completion);
            }

            @Override
            public Object invoke(Object scope, Object completion) {
                CoroutineScope coroutineScope = (CoroutineScope) scope;
                Continuation continuation1 = (Continuation) completion;
                return new FindNonConsumeCoroutine(continuation1).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                ResultKt.throwOnFailure(result);
                BillingRepository repository = BillingRepository.this;
                Context context = repository.context;
                CachedPurchase cachedPurchase = null;
                if (context == null) {
                    byte[] bs = {};
                    Outlines.throwUninitialized(TextCodec.INSTANCE, bs, new byte[]{});
                    throw null;
                }
                // With an empty-string default, an absent key reaches the length check below and
                // yields null.
                String localPurchase = PrefStore.getString(context, withPrefix(repository, sku), "");
                if (localPurchase == null) {
                    return null;
                }
                byte[] bs = {};
                TextCodec.INSTANCE.getClass();
                StringCipher.decode(bs, new byte[]{});
                // Fields are read by position with getOrNull, so a shorter record leaves the later
                // properties null instead of throwing. Positions 0 to 2 follow the order in which
                // SaveNonConsumeCoroutine appends them.
                if (localPurchase.length() != 0) {
                    List fields = StringsKt.split(localPurchase, new String[]{}, false, 0);
                    cachedPurchase = new CachedPurchase();
                    cachedPurchase.sku = (String) CollectionsKt.getOrNull(fields, 0);
                    cachedPurchase.orderId = (String) CollectionsKt.getOrNull(fields, 1);
                    cachedPurchase.purchaseToken = (String) CollectionsKt.getOrNull(fields, 2);
                }
                return cachedPurchase;
            }
        }
        return BuildersKt.withContext(dispatcher, new FindNonConsumeCoroutine(null), continuation);
    }

    @Override
    public Object refreshPurchases(List<String> skuList, Continuation continuation) {
        CoroutineDispatcher dispatcher = Dispatchers.getIO();
        Object result = BuildersKt.withContext(dispatcher, new ClearNonConsumeCoroutine(skuList, this, null), continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object launchBilling(AugmentedSkuDetails skuDetails, boolean canPurchase, Continuation continuation) {
        // The flag is set on the caller's object before the save, so it is both persisted and
        // visible to the caller afterwards.
        skuDetails.setCanPurchase(canPurchase);
        CoroutineDispatcher dispatcher = Dispatchers.getIO();
        Object result = BuildersKt.withContext(dispatcher, new UpdateAugmentedSkuDetailsCoroutine(skuDetails, this, null), continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object clearPurchases(Continuation continuation) {
        CoroutineDispatcher dispatcher = Dispatchers.getIO();
        @DebugMetadata(c = "com.billing.pay.repository.InternalBillingRepository$clearVipStatus$2", f = "BillingRepository.kt", l = {}, m = "invokeSuspend")
        final class ClearVipStatusCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
            public ClearVipStatusCoroutine(Continuation completion) {
                super(2, completion);
            }

            @Override
            public final Continuation create(Object value, Continuation completion) {
                return new ClearVipStatusCoroutine(completion);
            }

            @Override
            public Object invoke(Object scope, Object completion) {
                CoroutineScope coroutineScope = (CoroutineScope) scope;
                Continuation continuation1 = (Continuation) completion;
                return new ClearVipStatusCoroutine(continuation1).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                ResultKt.throwOnFailure(result);
                Context context = BillingRepository.this.context;
                if (context == null) {
                    byte[] bs = {};
                    Outlines.throwUninitialized(TextCodec.INSTANCE, bs, new byte[]{});
                    throw null;
                }
                byte[] bs = {};
                TextCodec.INSTANCE.getClass();
                // Writing null rather than an empty string makes a later read of this key come
                // back null.
                PrefStore.putString(context, StringCipher.decode(bs, new byte[]{}), null);
                BillingLogs.getLogger()
                        .info(StringCipher.decode(new byte[]{},
                        new byte[]{}));
                return Unit.INSTANCE;
            }
        }
        Object result = BuildersKt.withContext(dispatcher, new ClearVipStatusCoroutine(null), continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public VipStatus getVipStatus() {
        Context context = this.context;
        VipStatus status = null;
        if (context == null) {
            byte[] bs = {};
            Outlines.throwUninitialized(TextCodec.INSTANCE, bs, new byte[]{});
            throw null;
        }
        byte[] bs = {};
        TextCodec.INSTANCE.getClass();
        String localStringVipStatus = PrefStore.getString(context, StringCipher.decode(bs, new byte[]{}), null);
        // A missing key returns null here. An empty stored string passes this check but skips the
        // parse, so it also returns null.
        if (localStringVipStatus == null) {
            return null;
        }
        VipStatus.Companion.getClass();
        StringCipher.decode(new byte[]{},
                new byte[]{});
        if (localStringVipStatus.length() != 0) {
            // Seven positional fields: id, product id, order id, token, purchase time, signature
            // and original JSON. Missing trailing fields fall back to 0 for the time, an empty
            // signature, and a fixed decoded default for the JSON.
            List fields = StringsKt.split(localStringVipStatus, new String[]{}, false, 0);
            status = new VipStatus();
            status.setId((String) CollectionsKt.getOrNull(fields, 0));
            status.setProductId((String) CollectionsKt.getOrNull(fields, 1));
            status.setOrderId((String) CollectionsKt.getOrNull(fields, 2));
            status.setToken((String) CollectionsKt.getOrNull(fields, 3));
            String purchaseTime = (String) CollectionsKt.getOrNull(fields, 4);
            Long parsedTime;
            long longValue;
            // Example: a time field of "1700" becomes 1700, while "abc" or a missing field becomes
            // 0.
            if (purchaseTime != null && (parsedTime = StringsKt.toLongOrNull(purchaseTime)) != null) {
                longValue = parsedTime;
            } else {
                longValue = 0L;
            }
            status.setPurchaseTime(longValue);
            String signature = (String) CollectionsKt.getOrNull(fields, 5);
            status.setSignature(signature == null ? "" : signature);
            String originalJson = (String) CollectionsKt.getOrNull(fields, 6);
            status.setOriginalJson(originalJson == null
                    ? StringCipher.decode(new byte[]{}, new byte[]{}) : originalJson);
        }
        return status;
    }

    @Override
    public Object replacePurchase(Purchase purchase, String productId, Continuation continuation) {
        CoroutineDispatcher dispatcher = Dispatchers.getIO();
        Object result = BuildersKt.withContext(dispatcher, new SaveNonConsumeCoroutine(purchase, productId, this, null), continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object querySkuDetails(List<? extends SkuDetails> skuDetailss, Continuation continuation) {
        // An empty list only logs and returns null, without switching threads. Otherwise the
        // result is the converted and saved list from SaveSkuDetailsCoroutine.
        if (!skuDetailss.isEmpty()) {
            CoroutineDispatcher dispatcher = Dispatchers.getIO();
            return BuildersKt.withContext(dispatcher, new SaveSkuDetailsCoroutine(skuDetailss, this, null), continuation);
        }
        BillingLogger logger = BillingLogs.getLogger();
        byte[] bs = {};
        TextCodec.INSTANCE.getClass();
        logger.info(StringCipher.decode(bs, new byte[]{}));
        return null;
    }

    @Override
    public Object restoreSku(String sku, Continuation continuation) {
        CoroutineDispatcher dispatcher = Dispatchers.getIO();
        @DebugMetadata(c = "", f = "BillingRepository.kt", l = {}, m = "invokeSuspend")
        final class FindSkuDetailsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
            public FindSkuDetailsCoroutine(Continuation completion) {
                super(2, completion);
            }

            @Override
            public final Continuation create(Object value, Continuation completion) {
                return new FindSkuDetailsCoroutine(completion);
            }

            @Override
            public Object invoke(Object scope, Object completion) {
                CoroutineScope coroutineScope = (CoroutineScope) scope;
                Continuation continuation1 = (Continuation) completion;
                return new FindSkuDetailsCoroutine(continuation1).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                ResultKt.throwOnFailure(result);
                long currentAt = System.currentTimeMillis();
                Context context = BillingRepository.this.context;
                AugmentedSkuDetails augmentedSkuDetails = null;
                if (context == null) {
                    byte[] bs = {};
                    Outlines.throwUninitialized(TextCodec.INSTANCE, bs, new byte[]{});
                    throw null;
                }
                String key = sku;
                byte[] bs = {};
                TextCodec.INSTANCE.getClass();
                // The timestamp is stored under the sku plus a suffix, beside the record itself,
                // which is stored under the bare sku. Every saver writes both.
                String timeKey = key + StringCipher.decode(bs, new byte[]{});
                SharedPreferences sharedPreferences = context.getSharedPreferences(PrefStore.fileName, 0);
                boolean contains = sharedPreferences.contains(timeKey);
                long refreshTime = 0L;
                // With no timestamp, the subtraction uses 0, so elapsed equals the current epoch
                // time and the entry counts as expired for any smaller duration. Example: with a
                // duration of 3600000 and a save 1000 ms ago, elapsed is 1000 and the record is
                // used.
                long elapsed = currentAt - (contains ? sharedPreferences.getLong(timeKey, 0L) : 0L);
                BillingRepository repository = BillingRepository.this;
                // Entries older than the cache duration count as missing.
                if (elapsed > repository.cacheDurationMillis) {
                    return null;
                }
                Context context1 = repository.context;
                if (context1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(StringCipher.decode(new byte[]{},
                            new byte[]{}));
                    throw null;
                }
                String localAugmentedSkuDetails = PrefStore.getString(context1, sku, "");
                if (localAugmentedSkuDetails == null) {
                    return null;
                }
                AugmentedSkuDetails.Companion.getClass();
                StringCipher.decode(new byte[]{}, new byte[]{});
                if (localAugmentedSkuDetails.length() != 0) {
                    // Eight positional fields: product id, canPurchase, type, title, description,
                    // name, refresh time and the packed price map.
                    List fields = StringsKt.split(localAugmentedSkuDetails, new String[]{}, false, 0);
                    augmentedSkuDetails = new AugmentedSkuDetails();
                    augmentedSkuDetails.setProductId((String) CollectionsKt.getOrNull(fields, 0));
                    String canPurchase = (String) CollectionsKt.getOrNull(fields, 1);
                    // A missing flag defaults to true. A present flag is true only for a
                    // case-insensitive "true", as Boolean.parseBoolean reads it.
                    augmentedSkuDetails.setCanPurchase(canPurchase != null ? Boolean.parseBoolean(canPurchase) : true);
                    augmentedSkuDetails.setType((String) CollectionsKt.getOrNull(fields, 2));
                    augmentedSkuDetails.setTitle((String) CollectionsKt.getOrNull(fields, 3));
                    augmentedSkuDetails.setDescription((String) CollectionsKt.getOrNull(fields, 4));
                    augmentedSkuDetails.setName((String) CollectionsKt.getOrNull(fields, 5));
                    String refreshTimeText = (String) CollectionsKt.getOrNull(fields, 6);
                    if (refreshTimeText != null) {
                        Long parsedRefreshTime = StringsKt.toLongOrNull(refreshTimeText);
                        if (parsedRefreshTime != null) {
                            refreshTime = parsedRefreshTime;
                        }
                    }
                    augmentedSkuDetails.setRefreshTime(refreshTime);
                    String pricesText = (String) CollectionsKt.getOrNull(fields, 7);
                    Map mPrices;
                    if (pricesText != null) {
                        // The price field holds groups, and each group splits into a key and a
                        // list of entries. A group without the inner separator makes get(1) throw.
                        Iterable priceGroups = StringsKt.split(pricesText, new String[]{}, false, 0);
                        int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(priceGroups, 10));
                        // The map is presized from the group count with a floor of 16, so a few
                        // groups still get 16 slots. LinkedHashMap keeps the groups in stored
                        // order.
                        int initialCapacity = capacity < 16 ? 16 : capacity;
                        mPrices = new LinkedHashMap<>(initialCapacity);
                        for (String priceGroup : (Iterable<String>) priceGroups) {
                            String[] separators = new String[1];
                            byte[] bs1 = {};
                            TextCodec.INSTANCE.getClass();
                            separators[0] = StringCipher.decode(bs1, new byte[]{});
                            List groupParts = StringsKt.split(priceGroup, separators, false, 0);
                            String priceKey = (String) groupParts.get(0);
                            Iterable priceEntries = StringsKt.split((String) groupParts.get(1), new String[]{}, false, 0);
                            ArrayList priceDetailsList = new ArrayList<>();
                            for (String priceEntry : (Iterable<String>) priceEntries) {
                                PriceDetails.Companion.getClass();
                                byte[] bs2 = {};
                                TextCodec.INSTANCE.getClass();
                                Intrinsics.checkNotNullParameter(priceEntry, StringCipher.decode(bs2, new byte[]{}));
                                PriceDetails priceDetails;
                                // An empty entry produces no PriceDetails, and the null check
                                // below drops it.
                                if (priceEntry.length() == 0) {
                                    priceDetails = null;
                                } else {
                                    // Eleven positional fields. Numeric fields that are missing or
                                    // unparsable become 0 instead of failing the whole record.
                                    List priceFields = StringsKt.split(priceEntry, new String[]{}, false, 0);
                                    priceDetails = new PriceDetails();
                                    priceDetails.setPrice((String) CollectionsKt.getOrNull(priceFields, 0));
                                    String amountMicros = (String) CollectionsKt.getOrNull(priceFields, 1);
                                    Long parsedAmount;
                                    long longValue;
                                    if (amountMicros != null && (parsedAmount = StringsKt.toLongOrNull(amountMicros)) != null) {
                                        longValue = parsedAmount;
                                    } else {
                                        longValue = 0L;
                                    }
                                    priceDetails.setAmountMicros(longValue);
                                    priceDetails.setCurrencyCode((String) CollectionsKt.getOrNull(priceFields, 2));
                                    priceDetails.setBillingPeriod((String) CollectionsKt.getOrNull(priceFields, 3));
                                    String recurrenceMode = (String) CollectionsKt.getOrNull(priceFields, 4);
                                    Integer parsedRecurrence;
                                    int intValue;
                                    if (recurrenceMode != null && (parsedRecurrence = StringsKt.toIntOrNull(recurrenceMode)) != null) {
                                        intValue = parsedRecurrence;
                                    } else {
                                        intValue = 0;
                                    }
                                    priceDetails.setRecurrenceMode(intValue);
                                    String billingCycleCount = (String) CollectionsKt.getOrNull(priceFields, 5);
                                    Integer parsedCycles;
                                    int intValue1;
                                    if (billingCycleCount != null && (parsedCycles = StringsKt.toIntOrNull(billingCycleCount)) != null) {
                                        intValue1 = parsedCycles;
                                    } else {
                                        intValue1 = 0;
                                    }
                                    priceDetails.setBillingCycleCount(intValue1);
                                    priceDetails.setOfferToken((String) CollectionsKt.getOrNull(priceFields, 6));
                                    priceDetails.setProductId((String) CollectionsKt.getOrNull(priceFields, 7));
                                    priceDetails.setOfferId((String) CollectionsKt.getOrNull(priceFields, 8));
                                    priceDetails.setBasePlanId((String) CollectionsKt.getOrNull(priceFields, 9));
                                    List offerTags;
                                    // A malformed tags field prints its stack trace and becomes an
                                    // empty list, while a missing field leaves the tags null.
                                    try {
                                        String offerTagsJson = (String) CollectionsKt.getOrNull(priceFields, 10);
                                        offerTags = offerTagsJson != null ? JsonConverter.INSTANCE.toList(offerTagsJson, String.class) : null;
                                    } catch (Exception exception) {
                                        exception.printStackTrace();
                                        offerTags = EmptyList.INSTANCE;
                                    }
                                    priceDetails.setOfferTags(offerTags);
                                }
                                if (priceDetails != null) {
                                    priceDetailsList.add(priceDetails);
                                }
                            }
                            mPrices.put(priceKey, priceDetailsList);
                        }
                    } else {
                        // With no price field at all, mPrices stays null, which differs from an
                        // empty map.
                        mPrices = null;
                    }
                    augmentedSkuDetails.setMPrices(mPrices);
                }
                return augmentedSkuDetails;
            }
        }
        return BuildersKt.withContext(dispatcher, new FindSkuDetailsCoroutine(null), continuation);
    }

    @Override
    public Object restorePurchases(List<ProductDetails> productDetailss, Continuation continuation) {
        if (!productDetailss.isEmpty()) {
            CoroutineDispatcher dispatcher = Dispatchers.getIO();
            return BuildersKt.withContext(dispatcher, new SaveProductDetailsCoroutine(productDetailss, this, null), continuation);
        }
        BillingLogger logger = BillingLogs.getLogger();
        byte[] bs = {};
        TextCodec.INSTANCE.getClass();
        logger.info(StringCipher.decode(bs, new byte[]{}));
        return null;
    }
}
