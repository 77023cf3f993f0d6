package app.billing;

/** Fixed billing results. */
public final class BillingConstants {

    /** The result of a billing call that got no answer in time (SERVICE_TIMEOUT). */
    public static final BillingResult DEFAULT_RESULT = result(-3, "Timeout communicating with service.");

    private BillingConstants() {
    }

    private static BillingResult result(int responseCode, String debugMessage) {
        BillingResultBuilder builder = BillingResult.newBuilder();
        builder.responseCode = responseCode;
        builder.debugMessage = debugMessage;
        return builder.build();
    }
}
