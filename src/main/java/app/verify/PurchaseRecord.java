/*
 * Value object pairing a Purchase with a validator and a payload string, with equality, hashing
 * and text built from those three fields. All three constructor arguments must be non-null, or the
 * constructor throws.
 */
package app.verify;

import kotlin.jvm.internal.Intrinsics;
import cipher.StringCipher;



import com.android.billingclient.api.Purchase;

import text.StringUtils;

public final class PurchaseRecord {
    public final Purchase purchase;
    public final String payload;
    public final PurchaseValidator verifier;

    public PurchaseRecord(PurchaseValidator purchaseValidator, Purchase purchase, String str) {
        Intrinsics.checkNotNullParameter(purchaseValidator, StringCipher.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(purchase, StringCipher.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(str, StringCipher.decode(new byte[]{}, new byte[]{}));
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
        // The validator is compared by reference, while purchase and payload use null-safe equals,
        // so two records with equal purchases but different validator instances are not equal.
        return this.verifier == purchaseRecord.verifier && Intrinsics.areEqual(this.purchase, purchaseRecord.purchase) && Intrinsics.areEqual(this.payload, purchaseRecord.payload);
    }

    @Override
    public int hashCode() {
        // Combines the validator's hash times 31 with the purchase's a field through
        // StringUtils.combineHash, then adds the payload's hash.
        return this.payload.hashCode() + StringUtils.combineHash(this.verifier.hashCode() * 31, 31, this.purchase.a);
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        byte[] bArr = {};
        StringCipher.INSTANCE.getClass();
        stringBuilder.append(StringCipher.decode(bArr, new byte[]{}));
        stringBuilder.append(this.verifier);
        stringBuilder.append(StringCipher.decode(new byte[]{}, new byte[]{}));
        stringBuilder.append(this.purchase);
        stringBuilder.append(StringCipher.decode(new byte[]{}, new byte[]{}));
        // Labels decoded through StringCipher are interleaved with the validator and the purchase,
        // and the payload is appended followed by a closing parenthesis.
        return StringUtils.appendClosing(stringBuilder, this.payload, ')');
    }
}
