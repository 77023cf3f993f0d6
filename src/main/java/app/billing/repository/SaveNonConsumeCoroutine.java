/*
 * Stores one purchase as a product's non-consumable record: three values joined with separators
 * and written under the product id with the repository's prefix. acknowledgePurchase in
 * BillingRepository reads that key back and splits the string by position.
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

import com.android.billingclient.api.Purchase;

import cipher.StringCipher;

import format.MessageFormatter;

import prefs.PrefStore;

@DebugMetadata(
        c = "com.billing.pay.repository.InternalBillingRepository$saveNonConsumePurchase$2",
        f = "BillingRepository.kt",
        l = {},
        m = "invokeSuspend"
)
public final class SaveNonConsumeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Purchase purchase;
    public final String productId;
    public final BillingRepository repository;

    public SaveNonConsumeCoroutine(Purchase purchase, String productId, BillingRepository repository, Continuation continuation) {
        super(2, continuation);
        this.purchase = purchase;
        this.productId = productId;
        this.repository = repository;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SaveNonConsumeCoroutine(this.purchase, this.productId, this.repository, continuation);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Continuation completion = (Continuation) continuation;
        return new SaveNonConsumeCoroutine(this.purchase, this.productId, this.repository, completion).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        ResultKt.throwOnFailure(value);
        Purchase purchase = this.purchase;
        String productId = this.productId;
        byte[] bs = {};
        TextCodec.INSTANCE.getClass();
        Intrinsics.checkNotNullParameter(purchase, StringCipher.decode(bs, new byte[]{}));
        // Values are appended in the order the reader expects: product id, then the value held in
        // orderId, then purchaseToken. A separator follows each one, including the last.
        String orderId = purchase.a();
        String purchaseToken = purchase.d();
        String purchaseString = MessageFormatter.newBuilder(productId)
                .append(StringCipher.decode(new byte[]{}, new byte[]{}))
                .append(orderId)
                .append(StringCipher.decode(new byte[]{}, new byte[]{}))
                .append(purchaseToken)
                .append(StringCipher.decode(new byte[]{}, new byte[]{}))
                .toString();
        BillingRepository repository = this.repository;
        Context context = repository.context;
        // Throws while initialize has not set the context, so nothing is written.
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringCipher.decode(new byte[]{}, new byte[]{}));
            throw null;
        }
        // Overwrites any earlier record for the same product, so only the latest purchase is kept.
        PrefStore.putString(context, BillingRepository.withPrefix(repository, this.productId), purchaseString);
        return Unit.INSTANCE;
    }
}
