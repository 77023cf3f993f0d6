/*
 * Holds the response code and debug message of a billing call; newBuilder starts the message as an
 * empty string, so a built result has a non-null message unless a caller sets null.
 */
package app.billing;

import com.google.android.gms.internal.play_billing.zzb;

import text.StringUtils;

public final class BillingResult {
    public int responseCode;
    public String debugMessage;

    public static BillingResultBuilder newBuilder() {
        BillingResultBuilder billingResultBuilder = new BillingResultBuilder();
        billingResultBuilder.debugMessage = "";
        return billingResultBuilder;
    }

    @Override
    public final String toString() {
        return StringUtils.concat("Response Code: ", zzb.zzh(this.responseCode), ", Debug Message: ", this.debugMessage);
    }
}
