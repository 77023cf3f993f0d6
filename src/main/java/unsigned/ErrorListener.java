package unsigned;

/**
 * Hears of a failure in a bundled ad SDK's background step (a SwitchTask or EventTask case nothing in the app posts).
 */
public interface ErrorListener {
    /** The SDK's posted report to the listener (EventTask 11); the SDK is not bundled, so nothing is reported. */
    static void report(ErrorListener listener) {
    }
}
