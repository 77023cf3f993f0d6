// Stand-in for Play Billing's ProductDetailsResponseListener: receives the product details asked for.
package com.android.billingclient.api;

import app.billing.BillingResult;
import java.util.List;

public interface ProductDetailsResponseListener {
    void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList);
}
