/*
 * Wraps another PurchaseGateway, forwarding every billing call to it while keeping two in-memory
 * purchase lists that it also exposes through PurchaseVerifier. The main list is emptied by
 * clearPurchases and reset to a single purchase by replacePurchase. The session list is emptied by
 * refreshPurchases, and updatePurchase removes entries matching the incoming purchase before
 * appending it. Each list change is made before the delegate is called, so it stands even if the
 * delegate suspends or throws.
 */
package app.billing.repository;

import kotlin.ranges.IntProgression;
import kotlin.collections.IntIterator;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.jvm.internal.markers.KMutableIterator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;



import app.billing.pay.TextCodec;

import app.verify.PurchaseVerifier;

import android.app.Application;


import cipher.StringCipher;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.billing.pay.db.AugmentedSkuDetails;
import com.billing.pay.db.VipStatus;

import config.BillingConfig;

import com.android.billingclient.api.ProductDetails;

import java.util.Iterator;
import java.util.List;
import java.util.RandomAccess;

public final class PurchaseRepository implements PurchaseGateway, PurchaseVerifier {
    /**
     * Receives every call, and this class adds only list bookkeeping on top of it.
     */
    public final PurchaseGateway delegate;
    /**
     * Lazy holder of the main purchase list; getPurchases returns the same mutable instance each
     * time, so callers see and can change it.
     */
    public final Lazy purchases;
    /**
     * Lazy holder of the session list kept by refreshPurchases and updatePurchase.
     */
    public final Lazy sessionPurchases;

    public PurchaseRepository(PurchaseGateway purchaseGateway) {
        // Throws if the wrapped gateway is null, so delegate is non-null from here on.
        Intrinsics.checkNotNullParameter(purchaseGateway, TextCodec.decode(new byte[]{}, new byte[]{}));
        this.delegate = purchaseGateway;
        this.purchases = LazyKt.lazy(PurchaseListFactory.INSTANCE);
        this.sessionPurchases = LazyKt.lazy(SessionPurchaseListFactory.INSTANCE);
    }

    @Override // app.billing.repository.PurchaseGateway
    public Object acknowledgePurchase(String str, Continuation continuation) {
        return this.delegate.acknowledgePurchase(str, continuation);
    }

    @Override // app.billing.repository.PurchaseGateway
    public Object clearPurchases(Continuation continuation) {
        // The local list is emptied before the delegate runs; the session list is left untouched.
        getPurchases().clear();
        Object objClearPurchases = this.delegate.clearPurchases(continuation);
        // If the delegate suspended, COROUTINE_SUSPENDED is passed up unchanged; otherwise the
        // delegate's result is replaced by Unit.
        return objClearPurchases == CoroutineSingletons.COROUTINE_SUSPENDED ? objClearPurchases : Unit.INSTANCE;
    }

    @Override // app.billing.repository.PurchaseGateway
    public Object launchBilling(AugmentedSkuDetails augmentedSkuDetails, boolean z, Continuation continuation) {
        return this.delegate.launchBilling(augmentedSkuDetails, z, continuation);
    }

    @Override // app.billing.repository.PurchaseGateway
    public Object loadPurchases(Continuation continuation) {
        return this.delegate.loadPurchases(continuation);
    }

    @Override // app.billing.repository.PurchaseGateway
    public Object querySkuDetails(List<? extends SkuDetails> list, Continuation continuation) {
        return this.delegate.querySkuDetails(list, continuation);
    }

    @Override // app.billing.repository.PurchaseGateway
    public void initialize(BillingConfig billingConfig, Application application, long j) {
        byte[] bArr = {};
        byte[] bArr2 = {};
        TextCodec textCodec = TextCodec.instance;
        textCodec.getClass();
        Intrinsics.checkNotNullParameter(billingConfig, StringCipher.decode(bArr, bArr2));
        Intrinsics.checkNotNullParameter(application, StringCipher.decode(new byte[]{}, new byte[]{}));
        this.delegate.initialize(billingConfig, application, j);
    }

    @Override // app.billing.repository.PurchaseGateway
    public Object refreshPurchases(List<String> list, Continuation continuation) {
        // Only the session list is reset; the main purchase list keeps its contents.
        getSessionPurchases().clear();
        Object objRefreshPurchases = this.delegate.refreshPurchases(list, continuation);
        return objRefreshPurchases == CoroutineSingletons.COROUTINE_SUSPENDED ? objRefreshPurchases : Unit.INSTANCE;
    }

    @Override // app.billing.repository.PurchaseGateway
    public Object replacePurchase(Purchase purchase, String str, Continuation continuation) {
        List<Purchase> purchases = getPurchases();
        // After these two steps the main list holds exactly the new purchase, e.g. [p1, p2]
        // becomes [p3].
        purchases.clear();
        purchases.add(purchase);
        return this.delegate.replacePurchase(purchase, str, continuation);
    }

    @Override // app.billing.repository.PurchaseGateway
    public Object restorePurchases(List<ProductDetails> list, Continuation continuation) {
        return this.delegate.restorePurchases(list, continuation);
    }

    @Override // app.billing.repository.PurchaseGateway
    public Object restoreSku(String str, Continuation continuation) {
        return this.delegate.restoreSku(str, continuation);
    }

    @Override // app.verify.PurchaseVerifier
    public List<Purchase> getPurchases() {
        return (List) this.purchases.getValue();
    }

    @Override // app.verify.PurchaseVerifier
    public List<Purchase> getSessionPurchases() {
        return (List) this.sessionPurchases.getValue();
    }

    @Override // app.billing.repository.PurchaseGateway
    public Object updatePurchase(Purchase purchase, String str, Continuation continuation) {
        // drop earlier session entries matching this purchase
        List<Purchase> sessionList = getSessionPurchases();
        // Matches session entries whose a() equals that of the incoming purchase.
        Function1 matcher = new PurchaseMatcher(purchase);
        Intrinsics.checkNotNullParameter(sessionList, "<this>");
        // The session list always comes from SessionPurchaseListFactory as an ArrayList, which
        // implements RandomAccess, so the index-based branch below is the one that runs; the
        // iterator branch handles other list types.
        if (!(sessionList instanceof RandomAccess)) {
            // A Kotlin read-only collection is rejected with a ClassCastException instead of being
            // changed through its iterator.
            if (sessionList instanceof KMappedMarker && !(sessionList instanceof KMutableIterator)) {
                TypeIntrinsics.throwCce(sessionList, "kotlin.collections.MutableIterable");
                throw null;
            }
            Iterable<Purchase> iterable;
            try {
                iterable = (Iterable) sessionList;
            } catch (ClassCastException e) {
                TypeIntrinsics.throwCce(e);
                throw e;
            }
            Iterator iterator = iterable.iterator();
            while (iterator.hasNext()) {
                if ((Boolean) matcher.invoke(iterator.next())) {
                    iterator.remove();
                }
            }
        } else {
            // kept counts surviving elements and is also the next slot to fill, so the list is
            // compacted in place in one pass.
            int kept = 0;
            // Walks indices 0..lastIndex; for an empty list lastIndex is -1, the range is empty
            // and nothing is removed.
            IntIterator indices = IntProgression.Companion.fromClosedRange(0, CollectionsKt.getLastIndex(sessionList), 1).iterator();
            while (indices.hasNext()) {
                int nextInt = indices.nextInt();
                Object element = sessionList.get(nextInt);
                if ((Boolean) matcher.invoke(element)) {
                    continue;
                }
                // A survivor is moved down only when earlier matches have left a gap. Example: in
                // [x, y, z] with y matching, x stays at 0, y is skipped, z is written to index 1,
                // and kept ends at 2.
                if (kept != nextInt) {
                    ((List) sessionList).set(kept, element);
                }
                kept++;
            }
            // Leftover slots from kept onward are removed from the end backwards, so no element
            // has to shift; in the example index 2 is removed, leaving [x, z].
            if (kept < sessionList.size()) {
                int last = CollectionsKt.getLastIndex(sessionList);
                if (kept <= last) {
                    while (true) {
                        sessionList.remove(last);
                        if (last == kept) {
                            break;
                        }
                        last--;
                    }
                }
            }
        }
        // Appended after the removal, so the incoming purchase takes the place of any earlier
        // matching entry and sits at the end.
        getSessionPurchases().add(purchase);
        Object objUpdatePurchase = this.delegate.updatePurchase(purchase, str, continuation);
        // Same result handling as clearPurchases.
        return objUpdatePurchase == CoroutineSingletons.COROUTINE_SUSPENDED ? objUpdatePurchase : Unit.INSTANCE;
    }

    @Override // app.billing.repository.PurchaseGateway
    public VipStatus getVipStatus() {
        return this.delegate.getVipStatus();
    }
}
