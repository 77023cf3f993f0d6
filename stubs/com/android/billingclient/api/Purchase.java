// Stand-in for Play Billing's Purchase (obfuscated names as called): the purchase JSON, its signature and what is read from it.
package com.android.billingclient.api;

import java.util.ArrayList;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class Purchase {
    /** The original purchase JSON. */
    public final String a;
    /** The signature. */
    public final String b;
    /** The parsed JSON; empty where the text is no JSON object. */
    public final JSONObject c;

    public Purchase(String originalJson, String signature) {
        this.a = originalJson;
        this.b = signature;
        JSONObject json;
        try {
            json = new JSONObject(originalJson);
        } catch (JSONException | NullPointerException e) {
            json = new JSONObject();
        }
        this.c = json;
    }

    /** The purchase token. */
    public String a() {
        return c.optString("token", c.optString("purchaseToken"));
    }

    /** The product ids. */
    public ArrayList<String> b() {
        ArrayList<String> products = new ArrayList<>();
        JSONArray ids = c.optJSONArray("productIds");
        if (ids != null) {
            for (int i = 0; i < ids.length(); i++) {
                products.add(ids.optString(i));
            }
        } else if (c.has("productId")) {
            products.add(c.optString("productId"));
        }
        return products;
    }

    /** The order id. */
    public String d() {
        return c.optString("orderId");
    }

    /** The purchase state: 1 purchased, 2 pending (the JSON's state 4). */
    public int c() {
        return c.optInt("purchaseState", 1) != 4 ? 1 : 2;
    }

    @Override
    public String toString() {
        return "Purchase. Json: " + a;
    }
}
