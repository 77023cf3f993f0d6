package app.config;

/** Applies the configuration it fetched (JoystickTask 11). */
public interface ConfigFetcher {
    void handle(ConfigResponse response);
}
