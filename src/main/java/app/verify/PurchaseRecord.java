package app.verify;

import app.billing.pay.TextCodec;

import c8.k_2;

import cipher.StringCipher;

import com.android.billingclient.api.Purchase;

import helper.ObjectHelpers;

public final class PurchaseRecord {
    public final Purchase purchase;
    public final String payload;
    public final PurchaseValidator verifier;

    public PurchaseRecord(PurchaseValidator purchaseValidator, Purchase purchase, String str) {
        k_2.e(purchaseValidator, TextCodec.decode(new byte[]{}, new byte[]{}));
        k_2.e(purchase, TextCodec.decode(new byte[]{}, new byte[]{}));
        k_2.e(str, TextCodec.decode(new byte[]{}, new byte[]{}));
        this.verifier = purchaseValidator;
        this.purchase = purchase;
        this.payload = str;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PurchaseRecord)) {
            return false;
        }
        PurchaseRecord purchaseRecord = (PurchaseRecord) other;
        return this.verifier == purchaseRecord.verifier && k_2.a(this.purchase, purchaseRecord.purchase) && k_2.a(this.payload, purchaseRecord.payload);
    }

    @Override
    public int hashCode() {
        return this.payload.hashCode() + ObjectHelpers.combineHash(this.verifier.hashCode() * 31, 31, this.purchase.a);
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        byte[] bArr = {};
        TextCodec.instance.getClass();
        stringBuilder.append(StringCipher.decode(bArr, new byte[]{}));
        stringBuilder.append(this.verifier);
        stringBuilder.append(StringCipher.decode(new byte[]{}, new byte[]{}));
        stringBuilder.append(this.purchase);
        stringBuilder.append(StringCipher.decode(new byte[]{}, new byte[]{}));
        return ObjectHelpers.closeString(stringBuilder, this.payload, ')');
    }
}
