/*
 * Holds a ConfigSource passed in at construction, along with a map of entries that starts empty
 * and that this class never fills itself.
 */
package app.config3;

import android.content.Context;

import java.util.HashMap;

import app.source.ConfigSource;

public final class ConfigHolder {
    public final ConfigSource config;
    public final HashMap entries = new HashMap();

    public ConfigHolder(Context context, ConfigSource configSource) {
        this.config = configSource;
    }
}
