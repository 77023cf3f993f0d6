package config;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;

/**
 * Fetches remote config values and records the outcome in metadata. No config server is reached
 * from here (the stand-in Firebase Remote Config fetches nothing), so a fetch completes with no values.
 */
public final class FetchHandler {
    public final ConfigMetadata metadata;

    public FetchHandler(ConfigMetadata metadata) {
        this.metadata = metadata;
    }

    public Task fetchIfStale(Task previous, long minimumFetchIntervalSeconds, HashMap headers) {
        return Tasks.forResult(null);
    }
}
