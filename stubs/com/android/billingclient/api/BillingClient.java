// Stand-in for Play Billing's BillingClient: a client whose store is local. It connects at once, describes the products asked for with plain prices, sells nothing (a purchase flow ends USER_CANCELED) and owns no purchases unless a test sets one.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import app.billing.BillingClientListener;
import app.billing.BillingResult;
import app.billing.BillingResultBuilder;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BillingClient {
    private static final int OK = 0;
    private static final int SERVICE_DISCONNECTED = -1;
    private static final int USER_CANCELED = 1;
    private static final int DEVELOPER_ERROR = 5;
    private static final int ERROR = 6;
    private static final int ITEM_NOT_OWNED = 8;

    private static String testPurchaseType;
    private static Purchase testPurchase;
    private static String lastOfferToken;

    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private volatile boolean ready;

    public BillingClient(Context context, PurchasesUpdatedListener purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    /**
     * Test-only: makes the store own purchase, of the given product type ("subs" or "inapp"), so that
     * purchase queries list it and a purchase flow for its product succeeds; null clears it. The app
     * never calls this, so outside tests nothing is ever bought.
     */
    public static synchronized void setTestPurchase(String productType, Purchase purchase) {
        testPurchaseType = productType;
        testPurchase = purchase;
    }

    /** Test-only: the offer token of the last purchase flow opened. */
    public static synchronized String getLastOfferToken() {
        return lastOfferToken;
    }

    /** Whether the client is connected (isReady). */
    public boolean a() {
        return ready;
    }

    /** Connects; the local store is always there, so setup finishes OK at once. */
    public void startConnection(BillingClientListener listener) {
        ready = true;
        listener.onBillingSetupFinished(result(OK, ""));
    }

    /** Describes each product asked for: "premium_a" has the base plans premium-monthly, -yearly and -weekly. */
    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        ArrayList<ProductDetails> list = new ArrayList<>();
        if (!ready) {
            listener.onProductDetailsResponse(disconnected(), list);
            return;
        }
        try {
            for (QueryProductDetailsParams.Product product : params.a) {
                list.add(new ProductDetails(productJson(product.a, product.b).toString()));
            }
        } catch (JSONException e) {
            listener.onProductDetailsResponse(result(ERROR, e.getMessage()), new ArrayList<>());
            return;
        }
        listener.onProductDetailsResponse(result(OK, ""), list);
    }

    /** Describes each SKU asked for, in the older SkuDetails form. */
    public void querySkuDetailsAsync(String skuType, List<String> skus, SkuDetailsResponseListener listener) {
        if (!ready) {
            listener.onSkuDetailsResponse(disconnected(), null);
            return;
        }
        if (TextUtils.isEmpty(skuType)) {
            listener.onSkuDetailsResponse(result(DEVELOPER_ERROR, "SKU type can't be empty."), null);
            return;
        }
        if (skus == null) {
            listener.onSkuDetailsResponse(result(DEVELOPER_ERROR, "The list of SKUs can't be empty."), null);
            return;
        }
        ArrayList<SkuDetails> list = new ArrayList<>();
        try {
            for (String sku : skus) {
                list.add(new SkuDetails(skuJson(sku, skuType).toString()));
            }
        } catch (JSONException e) {
            listener.onSkuDetailsResponse(result(ERROR, e.getMessage()), null);
            return;
        }
        listener.onSkuDetailsResponse(result(OK, ""), list);
    }

    /** The purchases of the given type that the user owns: none, unless a test set one. */
    public void queryPurchasesAsync(String productType, PurchasesResponseListener listener) {
        ArrayList<Purchase> list = new ArrayList<>();
        if (!ready) {
            listener.onQueryPurchasesResponse(disconnected(), list);
            return;
        }
        synchronized (BillingClient.class) {
            if (testPurchase != null && TextUtils.equals(testPurchaseType, productType)) {
                list.add(testPurchase);
            }
        }
        listener.onQueryPurchasesResponse(result(OK, ""), list);
    }

    /**
     * Opens the purchase flow for productId's offer (a subscription plan's offer token). The flow
     * starts (OK is returned) and the purchases listener then hears USER_CANCELED, as when the user
     * closes the sheet; only a purchase a test set for that product is reported as bought.
     */
    public BillingResult launchBillingFlow(Activity activity, String productId, String offerToken) {
        if (!ready) {
            return disconnected();
        }
        Purchase owned;
        synchronized (BillingClient.class) {
            lastOfferToken = offerToken;
            owned = testPurchase != null && testPurchase.b().contains(productId) ? testPurchase : null;
        }
        if (purchasesUpdatedListener != null) {
            if (owned != null) {
                ArrayList<Purchase> purchases = new ArrayList<>();
                purchases.add(owned);
                purchasesUpdatedListener.onPurchasesUpdated(result(OK, ""), purchases);
            } else {
                purchasesUpdatedListener.onPurchasesUpdated(result(USER_CANCELED, "User canceled the purchase."), null);
            }
        }
        return result(OK, "");
    }

    /** Acknowledges the purchase with that token; only a purchase the store owns can be acknowledged. */
    public void acknowledgePurchase(String purchaseToken, AcknowledgePurchaseResponseListener listener) {
        if (!ready) {
            listener.onAcknowledgePurchaseResponse(disconnected());
            return;
        }
        synchronized (BillingClient.class) {
            if (testPurchase == null || TextUtils.isEmpty(purchaseToken) || !purchaseToken.equals(testPurchase.a())) {
                listener.onAcknowledgePurchaseResponse(result(ITEM_NOT_OWNED, "Item is not owned by the user."));
                return;
            }
            try {
                testPurchase.c.put("acknowledged", true);
            } catch (JSONException e) {
                listener.onAcknowledgePurchaseResponse(result(ERROR, e.getMessage()));
                return;
            }
        }
        listener.onAcknowledgePurchaseResponse(result(OK, ""));
    }

    /** Consumes the purchase with that token: the store owns it no more. */
    public void consumeAsync(String purchaseToken, ConsumeResponseListener listener) {
        if (!ready) {
            listener.onConsumeResponse(disconnected(), purchaseToken);
            return;
        }
        synchronized (BillingClient.class) {
            if (testPurchase == null || TextUtils.isEmpty(purchaseToken) || !purchaseToken.equals(testPurchase.a())) {
                listener.onConsumeResponse(result(ITEM_NOT_OWNED, "Item is not owned by the user."), purchaseToken);
                return;
            }
            testPurchase = null;
            testPurchaseType = null;
        }
        listener.onConsumeResponse(result(OK, ""), purchaseToken);
    }

    private static BillingResult result(int responseCode, String debugMessage) {
        BillingResultBuilder builder = BillingResult.newBuilder();
        builder.responseCode = responseCode;
        builder.debugMessage = debugMessage;
        return builder.build();
    }

    private static BillingResult disconnected() {
        return result(SERVICE_DISCONNECTED, "Service connection is disconnected.");
    }

    /** The product's JSON as Play sends it: a subscription's base plans, or a one-time offer. */
    private static JSONObject productJson(String productId, String productType) throws JSONException {
        JSONObject product = new JSONObject();
        product.put("productId", productId);
        product.put("type", productType);
        product.put("title", productId);
        product.put("name", productId);
        product.put("description", "");
        if ("subs".equals(productType)) {
            String[] basePlans = "premium_a".equals(productId)
                    ? new String[]{"premium-monthly", "premium-yearly", "premium-weekly"}
                    : new String[]{productId};
            JSONArray offers = new JSONArray();
            for (String basePlan : basePlans) {
                String period = period(basePlan);
                long micros = priceMicros(period);
                JSONObject phase = new JSONObject();
                phase.put("priceAmountMicros", micros);
                phase.put("priceCurrencyCode", "USD");
                phase.put("formattedPrice", formatted(micros));
                phase.put("billingPeriod", period);
                phase.put("recurrenceMode", 1);
                phase.put("billingCycleCount", 0);
                JSONObject offer = new JSONObject();
                offer.put("basePlanId", basePlan);
                offer.put("offerIdToken", productId + ":" + basePlan);
                offer.put("pricingPhases", new JSONArray().put(phase));
                offer.put("offerTags", new JSONArray());
                offers.put(offer);
            }
            product.put("subscriptionOfferDetails", offers);
        } else {
            long micros = priceMicros(null);
            JSONObject offer = new JSONObject();
            offer.put("priceAmountMicros", micros);
            offer.put("priceCurrencyCode", "USD");
            offer.put("formattedPrice", formatted(micros));
            product.put("oneTimePurchaseOfferDetails", offer);
        }
        return product;
    }

    /** The SKU's JSON in the older SkuDetails form. */
    private static JSONObject skuJson(String sku, String skuType) throws JSONException {
        String period = "subs".equals(skuType) ? period(sku) : null;
        long micros = priceMicros(period);
        JSONObject details = new JSONObject();
        details.put("productId", sku);
        details.put("type", skuType);
        details.put("title", sku);
        details.put("description", "");
        details.put("price", formatted(micros));
        details.put("price_amount_micros", micros);
        details.put("price_currency_code", "USD");
        if (period != null) {
            details.put("subscriptionPeriod", period);
        }
        return details;
    }

    /** The ISO 8601 billing period a plan's name tells (weekly, quarterly, yearly), else a month. */
    private static String period(String name) {
        String lower = name.toLowerCase(Locale.US);
        if (lower.contains("week")) {
            return "P1W";
        }
        if (lower.contains("quarter")) {
            return "P3M";
        }
        if (lower.contains("year") || lower.contains("annual")) {
            return "P1Y";
        }
        return "P1M";
    }

    /** A plain price per period; null is a one-time product. */
    private static long priceMicros(String period) {
        if (period == null) {
            return 9_990_000L;
        }
        switch (period) {
            case "P1W":
                return 1_990_000L;
            case "P3M":
                return 11_990_000L;
            case "P1Y":
                return 29_990_000L;
            default:
                return 4_990_000L;
        }
    }

    private static String formatted(long micros) {
        return String.format(Locale.US, "$%.2f", micros / 1_000_000.0);
    }
}
