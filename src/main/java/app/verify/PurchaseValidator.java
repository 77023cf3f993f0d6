package app.verify;

/**
 * What a PurchaseRecord reports: an acknowledged in-app purchase or subscription, or, when the
 * query found none, the fallback record of that kind.
 */
public enum PurchaseValidator {
    VERIFIED,
    FALLBACK,
    SUBSCRIPTION_VERIFIED,
    SUBSCRIPTION_FALLBACK
}
