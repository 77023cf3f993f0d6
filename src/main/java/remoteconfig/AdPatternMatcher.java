package remoteconfig;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONObject;
import java.util.regex.Pattern;

/**
 * Reads the remote ad settings: a value is looked up in the fetched settings first and in the defaults
 * after; switch values are matched against the on and off patterns.
 */
public final class AdPatternMatcher {
    public static final Pattern ENABLED_PATTERN = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    public static final Pattern DISABLED_PATTERN = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE);

    public final ConfigData primaryConfig = new ConfigData(1);
    public final ConfigData fallbackConfig = new ConfigData(0);
    /** The source each setting was last taken from. */
    public final HashMap<String, Integer> matches = new HashMap<>();

    public static String readValue(ConfigData data, String key) {
        return data == null ? null : data.values.get(key);
    }

    /** The keys the set holds; empty for a missing set. */
    public static Set<String> getKeys(ConfigData data) {
        return data == null ? new HashSet<String>() : new HashSet<>(data.values.keySet());
    }

    /** The set's values as JSON; null for a missing set. */
    public static ConfigSnapshot getSnapshot(ConfigData data) {
        return data == null ? null : new ConfigSnapshot(new JSONObject(data.values));
    }

    public static int sourceOf(ConfigData data) {
        return data == null ? 0 : data.source;
    }

    public final synchronized void recordMatch(String key, int source) {
        matches.put(key, source);
    }
}
