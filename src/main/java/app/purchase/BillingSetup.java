package app.purchase;

/**
 * Sets up billing before purchases are restored.
 * TODO: connect BillingPayClient here once it is in the build; until then nothing is connected
 * and no purchase is found, so the VIP state stays as the billing layer left it.
 */
public final class BillingSetup {

   private BillingSetup() {
   }

   public static void init() {
   }
}
