package app.config;

import android.content.Context;

import java.util.HashSet;

/**
 * State of the bundled Facebook SDK fragment: the application context and id it was initialized with,
 * and the logging categories switched on. Nothing in this app initializes it, so the context and id
 * stay null and the SDK code that checks them does not run.
 */
public final class SdkSettings {
    public static final HashSet<LoggingBehavior> loggingBehaviors = new HashSet<>();
    public static volatile Context applicationContext;
    public static volatile String applicationId;

    private SdkSettings() {
    }
}
