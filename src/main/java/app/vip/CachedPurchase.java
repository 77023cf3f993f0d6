package app.vip;

/** A non-consumable purchase as the billing module caches it. */
public final class CachedPurchase {
    public String sku;
    public String orderId;
    public String purchaseToken;
}
