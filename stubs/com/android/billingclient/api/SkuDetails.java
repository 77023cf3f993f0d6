// Stand-in for Play Billing's SkuDetails (obfuscated names as called): the product JSON and what is read from it.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public final class SkuDetails {
    /** The original JSON. */
    public final String a;
    /** The parsed JSON. */
    public final JSONObject b;

    public SkuDetails(String json) throws JSONException {
        this.a = json;
        this.b = new JSONObject(json);
    }

    /** The title. */
    public String a() {
        return b.optString("title");
    }

    public String getProductId() {
        return b.optString("productId");
    }

    @Override
    public String toString() {
        return "SkuDetails: " + a;
    }
}
