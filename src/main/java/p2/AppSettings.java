package p2;

/** Server-side settings of one app id for the bundled Facebook SDK fragment. */
public final class AppSettings {
    public final boolean implicitLoggingEnabled;
    public final int sessionTimeoutSeconds;

    public AppSettings(boolean implicitLoggingEnabled, int sessionTimeoutSeconds) {
        this.implicitLoggingEnabled = implicitLoggingEnabled;
        this.sessionTimeoutSeconds = sessionTimeoutSeconds;
    }
}
