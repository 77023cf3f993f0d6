package app.nn;

/**
 * Runs the on-device event model of the bundled SDK code. The model is downloaded by the SDK, and
 * this app downloads none, so there is never a result.
 */
public final class Inference {
    private Inference() {
    }

    /** One predicted label per input row, or null when no model for the task is loaded. */
    public static String[] classify(int task, float[][] features, String[] texts) {
        return null;
    }
}
