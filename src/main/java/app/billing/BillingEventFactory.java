package app.billing;

/** Builds the log line of a billing event: why it was logged, for which operation, with which result. */
public final class BillingEventFactory {

    private BillingEventFactory() {
    }

    public static String create(int reason, int operation, BillingResult result) {
        return "reason=" + reason + " operation=" + operation + " " + result;
    }
}
