/*
 * Holds one plan price of a product and writes it as a comma-separated line for local storage.
 * Companion.fromSkuDetails builds one from the older SkuDetails form, filling only the fields that
 * form carries; the rest stay null or 0 and are written out that way.
 */
package com.billing.pay.db;

import com.android.billingclient.api.SkuDetails;
import com.google.gson.Gson;

import java.util.List;

/** One price of a product's plan, as the billing layer reads it from the product details. */
public final class PriceDetails {
    public static final Companion Companion = new Companion();

    private String price;
    /**
     * The price in micro-units of the currency, so 9990000 stands for 9.99.
     */
    private long amountMicros;
    private String currencyCode;
    private String billingPeriod;
    private int recurrenceMode;
    private int billingCycleCount;
    private String offerToken;
    private String productId;
    private String offerId;
    private String basePlanId;
    private List<String> offerTags;

    /** The formatted price, with its currency sign. */
    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public long getAmountMicros() {
        return amountMicros;
    }

    public void setAmountMicros(long amountMicros) {
        this.amountMicros = amountMicros;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setBillingPeriod(String billingPeriod) {
        this.billingPeriod = billingPeriod;
    }

    public void setRecurrenceMode(int recurrenceMode) {
        this.recurrenceMode = recurrenceMode;
    }

    public void setBillingCycleCount(int billingCycleCount) {
        this.billingCycleCount = billingCycleCount;
    }

    /** The offer token a purchase flow names for this plan. */
    public String getOfferToken() {
        return offerToken;
    }

    public void setOfferToken(String offerToken) {
        this.offerToken = offerToken;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setOfferId(String offerId) {
        this.offerId = offerId;
    }

    public String getBasePlanId() {
        return basePlanId;
    }

    public void setBasePlanId(String basePlanId) {
        this.basePlanId = basePlanId;
    }

    public void setOfferTags(List<String> offerTags) {
        this.offerTags = offerTags;
    }

    /** The fields in the order the repository reads them back. */
    public String toLocalString() {
        // Fields are joined by ',' in a fixed order; offerTags goes out as a Gson JSON array, or
        // "[]" when null. A price built by fromSkuDetails therefore ends
        // ",0,0,<productId>,<productId>,null,null,[]".
        return price + "," + amountMicros + "," + currencyCode + "," + billingPeriod + "," + recurrenceMode + ","
                + billingCycleCount + "," + offerToken + "," + productId + "," + offerId + "," + basePlanId + ","
                + (offerTags == null ? "[]" : new Gson().toJson(offerTags));
    }

    public static final class Companion {
        /** The price of a product in the older SkuDetails form. */
        public PriceDetails fromSkuDetails(SkuDetails details) {
            PriceDetails price = new PriceDetails();
            // Price, micros, currency code and period are each read by key from details.b.
            price.setPrice(details.b.optString("price"));
            price.setAmountMicros(details.b.optLong("price_amount_micros"));
            price.setCurrencyCode(details.b.optString("price_currency_code"));
            price.setBillingPeriod(details.b.optString("subscriptionPeriod"));
            price.setProductId(details.getProductId());
            // The offer token is set to the product id. Recurrence mode, cycle count, offer id,
            // base plan id and tags are left unset.
            price.setOfferToken(details.getProductId());
            return price;
        }
    }
}
