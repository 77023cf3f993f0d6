package com.billing.pay.db;

/** One price of a product's plan, as the billing layer reads it from the product details. */
public final class PriceDetails {
   private String price;
   private long amountMicros;
   private String currencyCode;
   private String productId;
   private String basePlanId;

   /** The formatted price, with its currency sign. */
   public String getPrice() {
      return price;
   }

   public void setPrice(String price) {
      this.price = price;
   }

   public long getAmountMicros() {
      return amountMicros;
   }

   public void setAmountMicros(long amountMicros) {
      this.amountMicros = amountMicros;
   }

   public String getCurrencyCode() {
      return currencyCode;
   }

   public void setCurrencyCode(String currencyCode) {
      this.currencyCode = currencyCode;
   }

   public String getProductId() {
      return productId;
   }

   public void setProductId(String productId) {
      this.productId = productId;
   }

   public String getBasePlanId() {
      return basePlanId;
   }

   public void setBasePlanId(String basePlanId) {
      this.basePlanId = basePlanId;
   }
}
