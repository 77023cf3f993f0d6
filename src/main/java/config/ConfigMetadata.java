package config;

import android.content.SharedPreferences;

import java.util.Date;

/**
 * What remote config remembers between runs: the outcome of the last fetch (-1 success, 1
 * failure, 2 throttled) and the realtime stream's failures and backoff end. Writers hold lock.
 */
public final class ConfigMetadata {
    public static final Date NO_BACKOFF = new Date(-1L);

    public final Object lock = new Object();
    public final SharedPreferences preferences;

    public ConfigMetadata(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public void markFailed() {
        synchronized (lock) {
            preferences.edit().putInt("last_fetch_status", 1).apply();
        }
    }

    public void markThrottled() {
        synchronized (lock) {
            preferences.edit().putInt("last_fetch_status", 2).apply();
        }
    }

    public int getFailedStreams() {
        return preferences.getInt("num_failed_realtime_streams", 0);
    }

    /** Stores how many realtime streams failed in a row and until when no new one is opened. */
    public void setRetryState(int failedStreams, Date backoffEnd) {
        synchronized (lock) {
            preferences.edit().putInt("num_failed_realtime_streams", failedStreams)
                    .putLong("realtime_backoff_end_time_in_millis", backoffEnd.getTime()).apply();
        }
    }
}
