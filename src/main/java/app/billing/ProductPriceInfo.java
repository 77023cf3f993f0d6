/*
 * Reads one pricing phase from a JSON object; the opt getters turn a missing key into "" for
 * strings and 0 for numbers instead of throwing.
 */
package app.billing;

import org.json.JSONObject;

public final class ProductPriceInfo {
    public final String billingPeriod;
    public final int billingCycleCount;
    public final String formattedPrice;
    public final String priceCurrencyCode;
    public final long priceAmountMicros;
    public final int recurrenceMode;

    public ProductPriceInfo(JSONObject jSONObject) {
        this.billingPeriod = jSONObject.optString("billingPeriod");
        this.priceCurrencyCode = jSONObject.optString("priceCurrencyCode");
        this.formattedPrice = jSONObject.optString("formattedPrice");
        // Price in millionths of the currency unit, so 1.99 arrives as 1990000.
        this.priceAmountMicros = jSONObject.optLong("priceAmountMicros");
        this.recurrenceMode = jSONObject.optInt("recurrenceMode");
        this.billingCycleCount = jSONObject.optInt("billingCycleCount");
    }
}
