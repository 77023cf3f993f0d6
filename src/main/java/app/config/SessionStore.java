package app.config;

/** Holds the current session's access token (JoystickTask 15). */
public final class SessionStore {
    private static final SessionStore INSTANCE = new SessionStore();

    public Object token;

    public static SessionStore getInstance() {
        return INSTANCE;
    }
}
