/*
 * Holds one product's billing details and its price lists by plan, and flattens them into a single
 * text line for local storage. Setters fill the fields; toLocalString joins them with ';' in a
 * fixed order and encodes the price map as plan=price/price groups joined by '&', each price drawn
 * by PriceDetailsFormatter.
 */
package com.billing.pay.db;

import app.vip.PriceDetailsFormatter;

import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

/** A product known to the billing layer, with its prices by plan. */
public final class AugmentedSkuDetails {
    public static final Object Companion = new Object();

    private String productId;
    /**
     * canPurchase starts true, so a record whose setter is never called is stored as purchasable.
     */
    private boolean canPurchase = true;
    private String type;
    private String title;
    private String description;
    private String name;
    private long refreshTime;
    private Map<String, List<PriceDetails>> mPrices;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setCanPurchase(boolean canPurchase) {
        this.canPurchase = canPurchase;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRefreshTime(long refreshTime) {
        this.refreshTime = refreshTime;
    }

    public Map<String, List<PriceDetails>> getMPrices() {
        return mPrices;
    }

    public void setMPrices(Map<String, List<PriceDetails>> mPrices) {
        this.mPrices = mPrices;
    }

    /** The fields in the order the repository reads them back; the prices as plan=price/price groups. */
    public String toLocalString() {
        StringBuilder prices = new StringBuilder();
        if (mPrices != null) {
            for (Map.Entry<String, List<PriceDetails>> plan : mPrices.entrySet()) {
                // The '&' goes only between plans: a map {yearly:[a,b], weekly:[c]} gives
                // "yearly=a/b&weekly=c", in the map's own iteration order.
                if (prices.length() > 0) {
                    prices.append('&');
                }
                // The limit of -1 writes every price, so the "..." truncation marker is never
                // used.
                prices.append(plan.getKey()).append('=')
                        .append(CollectionsKt.joinToString(plan.getValue(), "/", "", "", -1, "...", PriceDetailsFormatter.INSTANCE));
            }
        }
        // Unset strings appear as the text "null", and a null price map leaves the last field
        // empty.
        return productId + ";" + canPurchase + ";" + type + ";" + title + ";" + description + ";" + name + ";" + refreshTime + ";" + prices;
    }
}
