package app.util;

import app.config.SdkSettings;

/** Guards the bundled Facebook SDK code: it may only run once the SDK has an application context. */
public final class SdkInitializer {
    private SdkInitializer() {
    }

    public static void ensureInitialized() {
        if (SdkSettings.applicationContext == null) {
            throw new IllegalStateException("The SDK has not been initialized");
        }
    }
}
