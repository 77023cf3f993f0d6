/*
 * Walks a list of skus. For each one whose bare key exists in the preference file, it deletes the
 * prefixed purchase record, reloads the cached details with restoreSku, and, when they are found,
 * re-saves them with canPurchase true through launchBilling. The class is a hand-written
 * continuation state machine: the iterator and state are stored before each suspending call, so a
 * resumption carries on at the same sku.
 */
package app.billing.repository;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.billing.pay.TextCodec;

import android.content.Context;

import com.billing.pay.db.AugmentedSkuDetails;

import java.util.Iterator;
import java.util.List;

import cipher.StringCipher;

import outline.Outlines;

import prefs.PrefStore;

@DebugMetadata(
        c = "com.billing.pay.repository.InternalBillingRepository$clearNonConsumePurchase$2",
        f = "BillingRepository.kt",
        l = {
                232,
                233
        },
        m = "invokeSuspend"
)
public final class ClearNonConsumeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Iterator kept across suspensions. State 0 means not started, 1 means waiting on restoreSku,
    // and 2 means waiting on launchBilling.
    public Object iterator;
    public int state;
    public final List<String> skus;
    public final BillingRepository repository;

    public ClearNonConsumeCoroutine(List<String> skus, BillingRepository repository, Continuation continuation) {
        super(2, continuation);
        this.skus = skus;
        this.repository = repository;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ClearNonConsumeCoroutine(this.skus, this.repository, continuation);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Continuation completion = (Continuation) continuation;
        return new ClearNonConsumeCoroutine(this.skus, this.repository, completion).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = this.state;
        Iterator skuIterator;
        // Any state other than 0, 1 or 2 throws IllegalStateException.
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    byte[] bs = {};
                    TextCodec.INSTANCE.getClass();
                    String message = StringCipher.decode(bs, new byte[]{});
                    throw new IllegalStateException(message);
                }
                skuIterator = (Iterator) this.iterator;
                ResultKt.throwOnFailure(value);
            } else {
                skuIterator = (Iterator) this.iterator;
                ResultKt.throwOnFailure(value);
                // Resuming in state 1 delivers restoreSku's result. A non-null result still needs
                // the launchBilling step before the loop moves on.
                AugmentedSkuDetails assd = (AugmentedSkuDetails) value;
                if (assd != null) {
                    BillingRepository billingRepository = this.repository;
                    this.iterator = skuIterator;
                    this.state = 2;
                    if (billingRepository.launchBilling(assd, true, this) == suspended) {
                        return suspended;
                    }
                }
            }
        } else {
            ResultKt.throwOnFailure(value);
            skuIterator = this.skus.iterator();
        }
        while (true) {
            if (!skuIterator.hasNext()) {
                return Unit.INSTANCE;
            }
            String sku = (String) skuIterator.next();
            Context context = this.repository.context;
            if (context == null) {
                byte[] bs = {};
                Outlines.throwUninitialized(TextCodec.INSTANCE, bs, new byte[]{});
                throw null;
            }
            // The check uses the bare sku, which is the key of the details record, while the
            // delete below uses the prefixed purchase key.
            if (context.getSharedPreferences(PrefStore.fileName, 0).contains(sku)) {
                BillingRepository billingRepository = this.repository;
                Context context1 = billingRepository.context;
                if (context1 == null) {
                    byte[] bs = {};
                    Outlines.throwUninitialized(TextCodec.INSTANCE, bs, new byte[]{});
                    throw null;
                }
                PrefStore.putString(context1, BillingRepository.withPrefix(billingRepository, sku), null);
                BillingRepository findRepository = this.repository;
                // Storing the iterator and state before the call is what lets invokeSuspend resume
                // at the right step if restoreSku suspends.
                this.iterator = skuIterator;
                this.state = 1;
                Object found = findRepository.restoreSku(sku, this);
                if (found == suspended) {
                    return suspended;
                }
                AugmentedSkuDetails assd = (AugmentedSkuDetails) found;
                if (assd != null) {
                    BillingRepository requestRepository = this.repository;
                    this.iterator = skuIterator;
                    this.state = 2;
                    if (requestRepository.launchBilling(assd, true, this) == suspended) {
                        // Leaving the loop here returns COROUTINE_SUSPENDED. The resume in state 2
                        // then continues with the next sku.
                        break;
                    }
                }
            }
        }
        return suspended;
    }
}
