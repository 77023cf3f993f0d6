package app.config;

/** A fetched configuration a ConfigFetcher applies (JoystickTask 11). */
public final class ConfigResponse {
}
