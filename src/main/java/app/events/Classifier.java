package app.events;

import android.util.Log;

/**
 * The click listener of the bundled SDK's suggested-events code: modelName names the screen it
 * watches, and record() is told each event the model predicts for a click.
 */
public final class Classifier {
    public String modelName;

    /** There is no event service here, so the predicted event is only written to the log. */
    public static void record(String eventName, String buttonText, float[] features) {
        Log.i("Classifier", "Predicted event " + eventName + " for \"" + buttonText + "\"");
    }
}
