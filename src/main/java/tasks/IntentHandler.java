package tasks;

import android.content.Intent;

/** A bundled library's intent handler (CallbackTask 4); the library's service is not here, so it keeps the intent unhandled. */
public final class IntentHandler {
    public static void handle(Intent intent) {
    }
}
