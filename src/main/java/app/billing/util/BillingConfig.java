package app.billing.util;

/** The name the billing module's settings were set up under (set at initialize). */
public final class BillingConfig {
    public static String configName;

    private BillingConfig() {
    }
}
