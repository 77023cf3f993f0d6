package app.config;

/**
 * Whether the debug feature has been turned on by the feature flags.
 */
public final class DebugHelper {
    public static boolean initialized;

    private DebugHelper() {
    }
}
