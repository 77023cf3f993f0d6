// Stand-in for Play Billing's ProductDetails (obfuscated member names as called): a product read from its JSON.
package com.android.billingclient.api;

import app.billing.ProductPriceInfo;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ProductDetails {
    /** The original JSON. */
    public final String a;
    /** The product id. */
    public final String c;
    /** The product type ("subs" or "inapp"). */
    public final String d;
    /** The title. */
    public final String e;
    /** The name. */
    public final String f;
    /** The description. */
    public final String g;
    /** The subscription offers; null for a one-time product. */
    public final List<SubscriptionOfferDetails> j;
    private final OneTimePurchaseOfferDetails oneTimeOffer;

    public ProductDetails(String json) throws JSONException {
        this.a = json;
        JSONObject object = new JSONObject(json);
        this.c = object.optString("productId");
        this.d = object.optString("type");
        this.e = object.optString("title");
        this.f = object.optString("name");
        this.g = object.optString("description");
        JSONArray offers = object.optJSONArray("subscriptionOfferDetails");
        if (offers != null) {
            ArrayList<SubscriptionOfferDetails> list = new ArrayList<>();
            for (int i = 0; i < offers.length(); i++) {
                list.add(new SubscriptionOfferDetails(offers.getJSONObject(i)));
            }
            this.j = list;
        } else {
            this.j = null;
        }
        JSONObject oneTime = object.optJSONObject("oneTimePurchaseOfferDetails");
        this.oneTimeOffer = oneTime != null ? new OneTimePurchaseOfferDetails(oneTime) : null;
    }

    /** The one-time purchase offer; null for a subscription. */
    public OneTimePurchaseOfferDetails a() {
        return oneTimeOffer;
    }

    @Override
    public String toString() {
        return "ProductDetails{jsonString='" + a + "'}";
    }

    public static final class OneTimePurchaseOfferDetails {
        /** The formatted price. */
        public final String a;
        /** The price in micros. */
        public final long b;
        /** The currency code. */
        public final String c;

        OneTimePurchaseOfferDetails(JSONObject object) {
            this.a = object.optString("formattedPrice");
            this.b = object.optLong("priceAmountMicros");
            this.c = object.optString("priceCurrencyCode");
        }
    }

    public static final class SubscriptionOfferDetails {
        /** The base plan id. */
        public final String a;
        /** The offer id; null for the base plan itself. */
        public final String b;
        /** The offer token a purchase flow names. */
        public final String c;
        /** The pricing phases. */
        public final PricingPhases d;
        /** The offer tags. */
        public final ArrayList<String> e;

        SubscriptionOfferDetails(JSONObject object) throws JSONException {
            this.a = object.optString("basePlanId");
            String offerId = object.optString("offerId");
            this.b = offerId.isEmpty() ? null : offerId;
            this.c = object.optString("offerIdToken");
            this.d = new PricingPhases(object.getJSONArray("pricingPhases"));
            this.e = new ArrayList<>();
            JSONArray tags = object.optJSONArray("offerTags");
            if (tags != null) {
                for (int i = 0; i < tags.length(); i++) {
                    e.add(tags.getString(i));
                }
            }
        }
    }

    public static final class PricingPhases {
        /** The phases in order (a free or discounted phase first, the recurring price last). */
        public final ArrayList<ProductPriceInfo> a;

        PricingPhases(JSONArray phases) throws JSONException {
            this.a = new ArrayList<>();
            for (int i = 0; i < phases.length(); i++) {
                a.add(new ProductPriceInfo(phases.getJSONObject(i)));
            }
        }
    }
}
