/*
 * Value type pairing a consume call's billing result with its purchase token, with equality,
 * hashing and text built from both fields.
 */
package app.billing;

import kotlin.jvm.internal.Intrinsics;
import text.StringUtils;

public final class ConsumeResult {
    public final BillingResult billingResult;
    public final String purchaseToken;

    public ConsumeResult(String str, BillingResult billingResult) {
        // The billing result is required to be non-null and throws otherwise; the token may be
        // null.
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        this.billingResult = billingResult;
        this.purchaseToken = str;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ConsumeResult)) {
            return false;
        }
        ConsumeResult consumeResult = (ConsumeResult) other;
        // BillingResult as shown declares no equals, so two results match only when they are the
        // same object.
        return Intrinsics.areEqual(this.billingResult, consumeResult.billingResult) && Intrinsics.areEqual(this.purchaseToken, consumeResult.purchaseToken);
    }

    @Override
    public final int hashCode() {
        // Hash is 31 times the result's hash plus the token's hash, with a null token counting as
        // 0.
        int hashCode = this.billingResult.hashCode() * 31;
        String str = this.purchaseToken;
        return hashCode + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        return StringUtils.appendClosing(new StringBuilder("ConsumeResult(billingResult=").append(this.billingResult).append(", purchaseToken="), this.purchaseToken, ')');
    }
}
