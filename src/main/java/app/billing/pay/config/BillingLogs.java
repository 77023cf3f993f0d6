package app.billing.pay.config;

import logging.BillingLogger;

/** Settings of the billing module: its log, and how often one connection round tries to connect. */
public final class BillingLogs {
    private static final BillingLogger LOGGER = new BillingLogger("BillingPayClient");

    /** Connection attempts per round; startConnection itself retries rounds with a growing delay. */
    public static int retries = 1;

    private BillingLogs() {
    }

    public static BillingLogger getLogger() {
        return LOGGER;
    }

    public static int getRetries() {
        return retries;
    }
}
