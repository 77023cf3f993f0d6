package remoteconfig;

import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.Map;

/** One set of remote ad settings, key to value, and where it came from (1 fetched from the server, 0 built-in defaults). */
public final class ConfigData {
    public final Map<String, String> values = new HashMap<>();
    public final int source;
    /** The last snapshot stored for this set, as a completed task; null before the first. */
    public Task cached;

    public ConfigData(int source) {
        this.source = source;
    }
}
