package app.events;

import android.content.Context;

import app.config.SdkSettings;

/** Remembers the event predicted for each clicked view path, in the SDK's preferences. */
public final class ResultStore {
    private ResultStore() {
    }

    public static void save(String pathId, String eventName) {
        Context context = SdkSettings.applicationContext;
        if (context == null || pathId == null) {
            return;
        }
        context.getSharedPreferences("prediction_history", Context.MODE_PRIVATE).edit().putString(pathId, eventName).apply();
    }
}
