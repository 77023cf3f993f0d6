package app.billing.pay.config;

import java.util.List;

/** The product ids the billing module handles: one-time (in-app) products and subscriptions. */
public final class ProductRepository {
    private final List<String> inAppSkus;
    private final List<String> subscriptionSkus;

    public ProductRepository(List<String> inAppSkus, List<String> subscriptionSkus) {
        this.inAppSkus = inAppSkus;
        this.subscriptionSkus = subscriptionSkus;
    }

    public List<String> getInAppSkus() {
        return inAppSkus;
    }

    public List<String> getSubscriptionSkus() {
        return subscriptionSkus;
    }
}
