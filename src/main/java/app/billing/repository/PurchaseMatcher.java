package app.billing.repository;

import app.billing.pay.TextCodec;

import c8.k_2;
import c8.l;

import cipher.StringCipher;

import com.android.billingclient.api.Purchase;

public final class PurchaseMatcher extends l implements b8.l {
    public final Purchase targetPurchase;

    public PurchaseMatcher(Purchase purchase) {
        super(1);
        this.targetPurchase = purchase;
    }

    @Override
    public final Object invoke(Object obj) {
        Purchase purchase = (Purchase) obj;
        byte[] bArr = {-118, -115};
        byte[] bArr2 = {};
        TextCodec textCodec = TextCodec.instance;
        textCodec.getClass();
        k_2.e(purchase, StringCipher.decode(bArr, bArr2));
        return Boolean.valueOf(k_2.a(purchase.a(), this.targetPurchase.a()));
    }
}
