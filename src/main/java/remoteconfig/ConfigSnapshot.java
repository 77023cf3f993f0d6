package remoteconfig;

import org.json.JSONObject;

/**
 * One set of remote config values as JSON, key to value.
 */
public final class ConfigSnapshot {
    public final JSONObject json;

    public ConfigSnapshot(JSONObject json) {
        this.json = json;
    }
}
