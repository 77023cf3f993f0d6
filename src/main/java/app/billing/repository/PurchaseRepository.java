package app.billing.repository;

import P7.g_2;
import P7.z;

import Q7.m_2;

import T7.f_2;

import app.billing.pay.TextCodec;

import app.verify.PurchaseVerifier;

import android.app.Application;

import c8.C_2;
import c8.k_2;

import cipher.StringCipher;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.billing.pay.db.AugmentedSkuDetails;
import com.billing.pay.db.VipStatus;

import config.BillingConfig;

import product.ProductQuery;

import java.util.Iterator;
import java.util.List;
import java.util.RandomAccess;

public final class PurchaseRepository implements PurchaseGateway, PurchaseVerifier {
    public final PurchaseGateway delegate;
    public final g_2 purchases;
    public final g_2 sessionPurchases;

    public PurchaseRepository(PurchaseGateway purchaseGateway) {
        k_2.e(purchaseGateway, TextCodec.decode(new byte[]{}, new byte[]{}));
        this.delegate = purchaseGateway;
        this.purchases = P7.a_2.d(PurchaseListFactory.INSTANCE);
        this.sessionPurchases = P7.a_2.d(SessionPurchaseListFactory.INSTANCE);
    }

    @Override // app.billing.repository.PurchaseGateway
    public Object acknowledgePurchase(String str, f_2 continuation) {
        return this.delegate.acknowledgePurchase(str, continuation);
    }

    @Override // app.billing.repository.PurchaseGateway
    public Object clearPurchases(f_2 continuation) {
        getPurchases().clear();
        Object objClearPurchases = this.delegate.clearPurchases(continuation);
        return objClearPurchases == U7.a_2.COROUTINE_SUSPENDED ? objClearPurchases : z.a;
    }

    @Override // app.billing.repository.PurchaseGateway
    public Object launchBilling(AugmentedSkuDetails augmentedSkuDetails, boolean z, f_2 continuation) {
        return this.delegate.launchBilling(augmentedSkuDetails, z, continuation);
    }

    @Override // app.billing.repository.PurchaseGateway
    public Object loadPurchases(f_2 continuation) {
        return this.delegate.loadPurchases(continuation);
    }

    @Override // app.billing.repository.PurchaseGateway
    public Object querySkuDetails(List<? extends SkuDetails> list, f_2 continuation) {
        return this.delegate.querySkuDetails(list, continuation);
    }

    @Override // app.billing.repository.PurchaseGateway
    public void initialize(BillingConfig billingConfig, Application application, long j) {
        byte[] bArr = {};
        byte[] bArr2 = {};
        TextCodec textCodec = TextCodec.instance;
        textCodec.getClass();
        k_2.e(billingConfig, StringCipher.decode(bArr, bArr2));
        k_2.e(application, StringCipher.decode(new byte[]{}, new byte[]{}));
        this.delegate.initialize(billingConfig, application, j);
    }

    @Override // app.billing.repository.PurchaseGateway
    public Object refreshPurchases(List<String> list, f_2 continuation) {
        getSessionPurchases().clear();
        Object objRefreshPurchases = this.delegate.refreshPurchases(list, continuation);
        return objRefreshPurchases == U7.a_2.COROUTINE_SUSPENDED ? objRefreshPurchases : z.a;
    }

    @Override // app.billing.repository.PurchaseGateway
    public Object replacePurchase(Purchase purchase, String str, f_2 continuation) {
        List<Purchase> purchases = getPurchases();
        purchases.clear();
        purchases.add(purchase);
        return this.delegate.replacePurchase(purchase, str, continuation);
    }

    @Override // app.billing.repository.PurchaseGateway
    public Object restorePurchases(List<ProductQuery> list, f_2 continuation) {
        return this.delegate.restorePurchases(list, continuation);
    }

    @Override // app.billing.repository.PurchaseGateway
    public Object restoreSku(String str, f_2 continuation) {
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
    public Object updatePurchase(Purchase purchase, String str, f_2 continuation) {
        // drop earlier session entries matching this purchase
        List<Purchase> sessionList = getSessionPurchases();
        b8.l matcher = new PurchaseMatcher(purchase);
        k_2.e(sessionList, "<this>");
        if (!(sessionList instanceof RandomAccess)) {
            if (sessionList instanceof d8.a_2 && !(sessionList instanceof d8.b_2)) {
                C_2.e(sessionList, "kotlin.collections.MutableIterable");
                throw null;
            }
            Iterable<Purchase> iterable;
            try {
                iterable = (Iterable) sessionList;
            } catch (ClassCastException e) {
                k_2.i(e, C_2.class.getName());
                throw e;
            }
            Iterator iterator = iterable.iterator();
            while (iterator.hasNext()) {
                if ((Boolean) matcher.invoke(iterator.next())) {
                    iterator.remove();
                }
            }
        } else {
            int kept = 0;
            i8.f_2 indices = new i8.g_2(0, m_2.g(sessionList), 1).iterator();
            while (indices.c) {
                int nextInt = indices.nextInt();
                Object element = sessionList.get(nextInt);
                if ((Boolean) matcher.invoke(element)) {
                    continue;
                }
                if (kept != nextInt) {
                    ((List) sessionList).set(kept, element);
                }
                kept++;
            }
            if (kept < sessionList.size()) {
                int last = m_2.g(sessionList);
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
        getSessionPurchases().add(purchase);
        Object objUpdatePurchase = this.delegate.updatePurchase(purchase, str, continuation);
        return objUpdatePurchase == U7.a_2.COROUTINE_SUSPENDED ? objUpdatePurchase : z.a;
    }

    @Override // app.billing.repository.PurchaseGateway
    public VipStatus getVipStatus() {
        return this.delegate.getVipStatus();
    }
}
