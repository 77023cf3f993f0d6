/*
 * Converts a list of ProductDetails into AugmentedSkuDetails, saves each one with a fresh
 * timestamp, and returns the ones it could convert. A product is skipped if its type matches
 * neither constant, or if it has the one-time type but no one-time offer details. The saved record
 * and timestamp are what BillingRepository.restoreSku reads back and checks against the cache
 * duration.
 */
package app.billing.repository;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import app.billing.pay.TextCodec;
import app.billing.pay.config.BillingLogs;

import app.billing.ProductPriceInfo;
import com.android.billingclient.api.ProductDetails;

import android.content.Context;
import android.content.SharedPreferences;

import com.billing.pay.db.AugmentedSkuDetails;
import com.billing.pay.db.PriceDetails;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import cipher.StringCipher;

import outline.Outlines;

import prefs.PrefStore;

@DebugMetadata(
        c = "com.billing.pay.repository.InternalBillingRepository$saveProductDetails$2",
        f = "BillingRepository.kt",
        l = {},
        m = "invokeSuspend"
)
public final class SaveProductDetailsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List<ProductDetails> productDetailss;
    public final BillingRepository repository;

    public SaveProductDetailsCoroutine(List<ProductDetails> productDetailss, BillingRepository repository, Continuation continuation) {
        super(2, continuation);
        this.productDetailss = productDetailss;
        this.repository = repository;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SaveProductDetailsCoroutine(this.productDetailss, this.repository, continuation);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Continuation completion = (Continuation) continuation;
        return new SaveProductDetailsCoroutine(this.productDetailss, this.repository, completion).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        ResultKt.throwOnFailure(value);
        // Only converted products are added, so the result can be shorter than the input, even
        // empty.
        ArrayList list = new ArrayList<>();
        for (ProductDetails productDetails : this.productDetailss) {
            AugmentedSkuDetails.Companion.getClass();
            byte[] bs = {};
            TextCodec.INSTANCE.getClass();
            Intrinsics.checkNotNullParameter(productDetails, StringCipher.decode(bs, new byte[]{}));
            AugmentedSkuDetails augmentedSkuDetails = new AugmentedSkuDetails();
            String productTypeName = StringCipher.decode(new byte[]{}, new byte[]{});
            String productType = productDetails.d;
            Intrinsics.checkNotNullExpressionValue(productType, productTypeName);
            String productIdName = StringCipher.decode(new byte[]{},
                    new byte[]{});
            String productId = productDetails.c;
            Intrinsics.checkNotNullExpressionValue(productId, productIdName);
            // Breaking out of this labeled block with augmentedSkuDetails set to null skips a
            // product without leaving the loop.
            build: {
                List offers;
                // The offer-list branch runs only when the type matches the first constant and the
                // list read from the details is non-null. A product of that type with a null list
                // falls to the second type check and is skipped unless it also matches there.
                if (!StringCipher.decode(new byte[]{}, new byte[]{}).equals(productType)
                        || (offers = productDetails.j) == null) {
                    if (!StringCipher.decode(new byte[]{},
                            new byte[]{}).equals(productType)) {
                        augmentedSkuDetails = null;
                        break build;
                    }
                    HashMap mPrices = new HashMap<>();
                    ProductDetails.OneTimePurchaseOfferDetails oneTime = productDetails.a();
                    // Missing one-time offer details are logged and the product is skipped.
                    if (oneTime == null) {
                        BillingLogs.getLogger()
                                .info(StringCipher.decode(new byte[]{},
                                new byte[]{}));
                        augmentedSkuDetails = null;
                        break build;
                    }
                    ArrayList priceDetailsList = new ArrayList<>();
                    PriceDetails.Companion.getClass();
                    StringCipher.decode(new byte[]{},
                            new byte[]{});
                    PriceDetails priceDetails = new PriceDetails();
                    priceDetails.setPrice(oneTime.a);
                    priceDetails.setAmountMicros(oneTime.b);
                    priceDetails.setCurrencyCode(oneTime.c);
                    // There is a single price entry, keyed by the product id, and the product id
                    // also fills the offer token.
                    priceDetails.setOfferToken(productId);
                    priceDetails.setProductId(productId);
                    priceDetailsList.add(priceDetails);
                    mPrices.put(productId, priceDetailsList);
                    augmentedSkuDetails.setMPrices(mPrices);
                } else {
                    // Offers are grouped by the key read from each offer, and that key also
                    // becomes their offer token. Offers that share a key append to the same list.
                    HashMap mPrices = new HashMap<>();
                    for (ProductDetails.SubscriptionOfferDetails offer : (List<ProductDetails.SubscriptionOfferDetails>) offers) {
                        String key = offer.c;
                        byte[] bs1 = {};
                        TextCodec.INSTANCE.getClass();
                        Intrinsics.checkNotNullExpressionValue(key, StringCipher.decode(bs1, new byte[]{}));
                        ArrayList priceDetailsList = (ArrayList) mPrices.get(key);
                        if (priceDetailsList == null) {
                            priceDetailsList = new ArrayList<>();
                            mPrices.put(key, priceDetailsList);
                        }
                        // Each pricing phase becomes one PriceDetails that carries the offer's ids
                        // and tags, so one offer with two phases adds two entries.
                        for (ProductPriceInfo phase : offer.d.a) {
                            PriceDetails.Companion companion = PriceDetails.Companion;
                            Intrinsics.checkNotNull(phase);
                            ArrayList offerTags = offer.e;
                            companion.getClass();
                            byte[] bs2 = {};
                            TextCodec.INSTANCE.getClass();
                            StringCipher.decode(bs2, new byte[]{});
                            PriceDetails priceDetails = new PriceDetails();
                            priceDetails.setPrice(phase.formattedPrice);
                            priceDetails.setAmountMicros(phase.priceAmountMicros);
                            priceDetails.setCurrencyCode(phase.priceCurrencyCode);
                            priceDetails.setBillingPeriod(phase.billingPeriod);
                            priceDetails.setRecurrenceMode(phase.recurrenceMode);
                            priceDetails.setBillingCycleCount(phase.billingCycleCount);
                            priceDetails.setOfferToken(key);
                            priceDetails.setProductId(productId);
                            priceDetails.setOfferId(offer.b);
                            priceDetails.setBasePlanId(offer.a);
                            priceDetails.setOfferTags(offerTags);
                            priceDetailsList.add(priceDetails);
                        }
                    }
                    augmentedSkuDetails.setMPrices(mPrices);
                }
                // Shared fields are set only for converted products; skipped ones never reach this
                // point.
                augmentedSkuDetails.setType(productType);
                augmentedSkuDetails.setProductId(productId);
                augmentedSkuDetails.setDescription(productDetails.g);
                augmentedSkuDetails.setName(productDetails.f);
                augmentedSkuDetails.setTitle(productDetails.e);
            }
            if (augmentedSkuDetails != null) {
                BillingRepository repository = this.repository;
                list.add(augmentedSkuDetails);
                String localAugmentedSkuDetails = augmentedSkuDetails.toLocalString();
                Context context = repository.context;
                if (context == null) {
                    byte[] bs1 = {};
                    Outlines.throwUninitialized(TextCodec.INSTANCE, bs1, new byte[]{});
                    throw null;
                }
                String cacheKey = augmentedSkuDetails.getProductId();
                byte[] bs1 = {};
                TextCodec.INSTANCE.getClass();
                // The timestamp key is the product id plus the suffix restoreSku reads. commit
                // writes it synchronously before the record is stored.
                String timeKey = cacheKey + StringCipher.decode(bs1, new byte[]{});
                long currentAt = System.currentTimeMillis();
                SharedPreferences.Editor editor = context.getSharedPreferences(PrefStore.fileName, 0).edit();
                editor.putLong(timeKey, currentAt);
                editor.commit();
                Context context1 = repository.context;
                if (context1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(StringCipher.decode(new byte[]{},
                            new byte[]{}));
                    throw null;
                }
                // The record is stored under the bare product id, replacing any earlier one.
                // Together with the timestamp above, this restarts its cache age.
                PrefStore.putString(context1, augmentedSkuDetails.getProductId(), localAugmentedSkuDetails);
            }
        }
        return list;
    }
}
