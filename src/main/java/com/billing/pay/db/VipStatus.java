/*
 * Records the purchase that grants VIP and writes it as a ';'-separated line for local storage.
 * Companion.fromPurchase copies the fields out of a Billing Library Purchase, with the product id
 * supplied by the caller rather than read from the purchase. Getters and setters let the
 * repository read the status and rebuild it.
 */
package com.billing.pay.db;

import com.android.billingclient.api.Purchase;

/**
 * The subscription that makes the user VIP, as the billing module stores it: the purchase's ids,
 * time, signature and original JSON.
 */
public final class VipStatus {
    public static final Companion Companion = new Companion();

    private String id;
    private String productId;
    private String orderId;
    private String token;
    private long purchaseTime;
    private String signature;
    private String originalJson;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public long getPurchaseTime() {
        return purchaseTime;
    }

    public void setPurchaseTime(long purchaseTime) {
        this.purchaseTime = purchaseTime;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getOriginalJson() {
        return originalJson;
    }

    public void setOriginalJson(String originalJson) {
        this.originalJson = originalJson;
    }

    /** The fields in the order the repository reads them back. */
    public String toLocalString() {
        // originalJson comes last, after six ';' separators; an unset string is written as "null".
        return id + ";" + productId + ";" + orderId + ";" + token + ";" + purchaseTime + ";" + signature + ";" + originalJson;
    }

    public static final class Companion {
        /** The status a purchase of productId gives. */
        public VipStatus fromPurchase(Purchase purchase, String productId) {
            VipStatus status = new VipStatus();
            // id and token both come from the same purchase.a() call, so a status built here holds
            // equal values in the two fields.
            status.setId(purchase.a());
            status.setProductId(productId);
            // orderId and purchaseTime are read by key from purchase.c; the signature and the
            // original JSON are taken from purchase.b and purchase.a as they are.
            status.setOrderId(purchase.c.optString("orderId"));
            status.setToken(purchase.a());
            status.setPurchaseTime(purchase.c.optLong("purchaseTime"));
            status.setSignature(purchase.b);
            status.setOriginalJson(purchase.a);
            return status;
        }
    }
}
