package config;

/** What the billing module is set up with: the name of its preferences file. */
public final class BillingConfig {
    public final String name;

    public BillingConfig(String name) {
        this.name = name;
    }
}
