package com.billing.pay.db;

import java.util.List;
import java.util.Map;

/** A product known to the billing layer, with its prices by plan. */
public final class AugmentedSkuDetails {
   private String productId;
   private Map<String, List<PriceDetails>> mPrices;

   public String getProductId() {
      return productId;
   }

   public void setProductId(String productId) {
      this.productId = productId;
   }

   public Map<String, List<PriceDetails>> getMPrices() {
      return mPrices;
   }

   public void setMPrices(Map<String, List<PriceDetails>> mPrices) {
      this.mPrices = mPrices;
   }
}
