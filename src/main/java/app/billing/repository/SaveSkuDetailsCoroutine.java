/*
 * Converts legacy SkuDetails into AugmentedSkuDetails, saves each with a timestamp, and returns
 * the converted list. Only two type values are accepted, and any other is skipped. Both accepted
 * types end with the same shape: one PriceDetails from PriceDetails.fromSkuDetails under the
 * product id, and a null name.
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

import android.content.Context;
import android.content.SharedPreferences;

import com.android.billingclient.api.SkuDetails;
import com.billing.pay.db.AugmentedSkuDetails;
import com.billing.pay.db.PriceDetails;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import cipher.StringCipher;

import org.json.JSONObject;

import prefs.PrefStore;

@DebugMetadata(
        c = "com.billing.pay.repository.InternalBillingRepository$saveSkuDetails$2",
        f = "BillingRepository.kt",
        l = {},
        m = "invokeSuspend"
)
public final class SaveSkuDetailsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List<SkuDetails> skuDetails;
    public final BillingRepository repository;

    public SaveSkuDetailsCoroutine(List<? extends SkuDetails> skuDetails, BillingRepository repository, Continuation continuation) {
        super(2, continuation);
        this.skuDetails = (List<SkuDetails>) skuDetails;
        this.repository = repository;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SaveSkuDetailsCoroutine(this.skuDetails, this.repository, continuation);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Continuation completion = (Continuation) continuation;
        return new SaveSkuDetailsCoroutine(this.skuDetails, this.repository, completion).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        ResultKt.throwOnFailure(value);
        ArrayList list = new ArrayList<>();
        for (SkuDetails details : this.skuDetails) {
            AugmentedSkuDetails.Companion.getClass();
            byte[] bs = {};
            TextCodec.INSTANCE.getClass();
            Intrinsics.checkNotNullParameter(details, StringCipher.decode(bs, new byte[]{}));
            AugmentedSkuDetails augmentedSkuDetails = new AugmentedSkuDetails();
            String type = details.a();
            Intrinsics.checkNotNullExpressionValue(type, StringCipher.decode(new byte[]{},
                    new byte[]{}));
            JSONObject json = details.b;
            // productId, description and title come from the details' JSON through optString,
            // which returns an empty string for a missing key rather than null.
            String productId = json.optString("productId");
            Intrinsics.checkNotNullExpressionValue(productId,
                    StringCipher.decode(new byte[]{},
                    new byte[]{}));
            build: {
                if (StringCipher.decode(new byte[]{}, new byte[]{}).equals(type)) {
                    HashMap mPrices = new HashMap<>();
                    // The map is new, so this lookup always misses and a list is created. The
                    // outcome matches the second branch.
                    ArrayList priceDetailsList = (ArrayList) mPrices.get(productId);
                    if (priceDetailsList == null) {
                        priceDetailsList = new ArrayList<>();
                        mPrices.put(productId, priceDetailsList);
                    }
                    priceDetailsList.add(PriceDetails.Companion.fromSkuDetails(details));
                    augmentedSkuDetails.setMPrices(mPrices);
                } else {
                    // A type that matches neither constant skips this entry.
                    if (!StringCipher.decode(new byte[]{}, new byte[]{})
                            .equals(type)) {
                        augmentedSkuDetails = null;
                        break build;
                    }
                    HashMap mPrices = new HashMap<>();
                    ArrayList priceDetailsList = new ArrayList<>();
                    priceDetailsList.add(PriceDetails.Companion.fromSkuDetails(details));
                    mPrices.put(productId, priceDetailsList);
                    augmentedSkuDetails.setMPrices(mPrices);
                }
                augmentedSkuDetails.setType(type);
                augmentedSkuDetails.setProductId(productId);
                augmentedSkuDetails.setDescription(json.optString("description"));
                // This conversion reads no name, so the field is always null here.
                augmentedSkuDetails.setName(null);
                augmentedSkuDetails.setTitle(json.optString("title"));
            }
            if (augmentedSkuDetails != null) {
                BillingRepository repository = this.repository;
                list.add(augmentedSkuDetails);
                String localAugmentedSkuDetails = augmentedSkuDetails.toLocalString();
                Context context = repository.context;
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(StringCipher.decode(new byte[]{},
                            new byte[]{}));
                    throw null;
                }
                // The timestamp key is the product id plus a suffix. Committing it along with the
                // record restarts the entry's cache age for restoreSku.
                String cacheKey = augmentedSkuDetails.getProductId() + StringCipher.decode(new byte[]{}, new byte[]{});
                long currentAt = System.currentTimeMillis();
                SharedPreferences.Editor editor = context.getSharedPreferences(PrefStore.fileName, 0).edit();
                editor.putLong(cacheKey, currentAt);
                editor.commit();
                Context context1 = repository.context;
                if (context1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(StringCipher.decode(new byte[]{},
                            new byte[]{}));
                    throw null;
                }
                // Stored under the bare product id, overwriting any earlier entry.
                PrefStore.putString(context1, augmentedSkuDetails.getProductId(), localAugmentedSkuDetails);
            }
        }
        return list;
    }
}
