/*
 * A named feature flag whose effective value is its optional override, falling back to the default
 * when unset; it also holds a timestamp.
 */
package app.config;

public final class FeatureSetting {
    public final String key;
    public final boolean defaultValue;
    public Boolean enabledOverride;
    public long timestamp;

    public FeatureSetting(boolean defaultValue, String key) {
        this.defaultValue = defaultValue;
        this.key = key;
    }

    public final boolean isEnabled() {
        Boolean bool = this.enabledOverride;
        return bool == null ? defaultValue : bool;
    }
}
