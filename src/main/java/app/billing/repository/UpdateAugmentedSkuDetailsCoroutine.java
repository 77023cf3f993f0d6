/*
 * Saves one AugmentedSkuDetails back to the preference store; launchBilling uses it after setting
 * canPurchase. It writes a fresh timestamp under the product id plus a suffix, then the serialized
 * record under the bare product id. This is the same pair that SaveSkuDetailsCoroutine and
 * SaveProductDetailsCoroutine write and restoreSku reads.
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

import com.billing.pay.db.AugmentedSkuDetails;

import cipher.StringCipher;

import outline.Outlines;

import prefs.PrefStore;

@DebugMetadata(
        c = "com.billing.pay.repository.InternalBillingRepository$updateAugmentedSkuDetails$2",
        f = "BillingRepository.kt",
        l = {},
        m = "invokeSuspend"
)
public final class UpdateAugmentedSkuDetailsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AugmentedSkuDetails details;
    public final BillingRepository repository;

    public UpdateAugmentedSkuDetailsCoroutine(AugmentedSkuDetails details, BillingRepository repository, Continuation continuation) {
        super(2, continuation);
        this.details = details;
        this.repository = repository;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new UpdateAugmentedSkuDetailsCoroutine(this.details, this.repository, continuation);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Continuation completion = (Continuation) continuation;
        return new UpdateAugmentedSkuDetailsCoroutine(this.details, this.repository, completion).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        ResultKt.throwOnFailure(value);
        // Serialized first, so the record reflects the details at this moment, including the flag
        // launchBilling has just set.
        String localString = this.details.toLocalString();
        Context context = this.repository.context;
        if (context == null) {
            byte[] bs = {};
            Outlines.throwUninitialized(TextCodec.INSTANCE, bs, new byte[]{});
            throw null;
        }
        String productId = this.details.getProductId();
        byte[] bs = {};
        TextCodec.INSTANCE.getClass();
        String cacheKey = productId + StringCipher.decode(bs, new byte[]{});
        long currentAt = System.currentTimeMillis();
        SharedPreferences.Editor editor = context.getSharedPreferences(PrefStore.fileName, 0).edit();
        editor.putLong(cacheKey, currentAt);
        // commit writes synchronously, so the new timestamp is stored before the record. A later
        // restoreSku therefore sees the entry as freshly saved.
        editor.commit();
        Context context1 = this.repository.context;
        if (context1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringCipher.decode(new byte[]{},
                    new byte[]{}));
            throw null;
        }
        PrefStore.putString(context1, this.details.getProductId(), localString);
        return Unit.INSTANCE;
    }
}
