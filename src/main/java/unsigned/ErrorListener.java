package unsigned;

/**
 * Hears of a failure in a bundled ad SDK's background step (a SwitchTask or EventTask case nothing in the app posts).
 */
public interface ErrorListener {
}
