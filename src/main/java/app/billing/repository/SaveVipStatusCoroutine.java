/*
 * Builds a VipStatus from a purchase and product id, writes its local string form under a fixed
 * preference key, and returns the status, so updatePurchase's caller receives it directly.
 */
package app.billing.repository;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.billing.pay.TextCodec;

import android.content.Context;

import com.android.billingclient.api.Purchase;
import com.billing.pay.db.VipStatus;

import cipher.StringCipher;

import outline.Outlines;

import prefs.PrefStore;

@DebugMetadata(
        c = "com.billing.pay.repository.InternalBillingRepository$saveVipStatus$2",
        f = "BillingRepository.kt",
        l = {},
        m = "invokeSuspend"
)
public final class SaveVipStatusCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Purchase purchase;
    public final String productId;
    public final BillingRepository repository;

    public SaveVipStatusCoroutine(Purchase purchase, String productId, BillingRepository repository, Continuation continuation) {
        super(2, continuation);
        this.purchase = purchase;
        this.productId = productId;
        this.repository = repository;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SaveVipStatusCoroutine(this.purchase, this.productId, this.repository, continuation);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Continuation completion = (Continuation) continuation;
        return new SaveVipStatusCoroutine(this.purchase, this.productId, this.repository, completion).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        ResultKt.throwOnFailure(value);
        // Conversion and serialization happen before the context check, so an uninitialized
        // repository throws only after the status is built, and nothing is written.
        VipStatus vipStatus = VipStatus.Companion.fromPurchase(this.purchase, this.productId);
        String localStringVipStatus = vipStatus.toLocalString();
        Context context = this.repository.context;
        if (context == null) {
            byte[] bs = {};
            Outlines.throwUninitialized(TextCodec.INSTANCE, bs, new byte[]{});
            throw null;
        }
        byte[] bs = {};
        TextCodec.INSTANCE.getClass();
        // With a fixed key, each save replaces the previous VIP record, so only one is kept.
        PrefStore.putString(context, StringCipher.decode(bs, new byte[]{}), localStringVipStatus);
        return vipStatus;
    }
}
