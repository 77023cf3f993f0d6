/*
 * Predicate that reports whether a purchase counts as the same one as the purchase captured at
 * construction, judged only by comparing what a() returns on each.
 * PurchaseRepository.updatePurchase uses it to drop older session entries before appending a newer
 * one.
 */
package app.billing.repository;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import app.billing.pay.TextCodec;


import cipher.StringCipher;

import com.android.billingclient.api.Purchase;

public final class PurchaseMatcher extends Lambda implements Function1 {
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
        // Throws if the candidate is null, before any comparison is made.
        Intrinsics.checkNotNullParameter(purchase, StringCipher.decode(bArr, bArr2));
        // Intrinsics.areEqual is null-safe, so two null results also count as a match.
        return Boolean.valueOf(Intrinsics.areEqual(purchase.a(), this.targetPurchase.a()));
    }
}
