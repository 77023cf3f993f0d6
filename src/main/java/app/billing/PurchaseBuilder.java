/*
 * Mutable holder for the fields of a purchase request, which stay null or false until a caller
 * fills them in.
 */
package app.billing;

import com.google.android.gms.internal.play_billing.zzai;

import java.util.ArrayList;

import params.UpdateOptions;

public final class PurchaseBuilder {
    public boolean enabled;
    public String productType;
    public String productId;
    public BillingResultBuilder billingResultBuilder;
    public zzai serviceRequest;
    public ArrayList productList;

    /**
     * Returns a new FlowParamsBuilder whose UpdateOptions start enabled with mode 0, so every call
     * gives a separate object.
     */
    public static FlowParamsBuilder createDefaultParams() {
        FlowParamsBuilder flowParamsBuilder = new FlowParamsBuilder();
        UpdateOptions updateOptions = new UpdateOptions();
        updateOptions.mode = 0;
        updateOptions.enabled = true;
        flowParamsBuilder.updateOptions = updateOptions;
        return flowParamsBuilder;
    }
}
