package storage;

import android.content.SharedPreferences;

import java.util.ArrayDeque;

/** A queue of strings kept in the preferences under one key, joined by a separator (DispatchRunnable 1 writes it). */
public final class PersistedQueue {
    public final ArrayDeque<String> queue = new ArrayDeque<>();
    public final SharedPreferences preferences;
    public final String key;
    public final String separator;

    public PersistedQueue(SharedPreferences preferences, String key, String separator) {
        this.preferences = preferences;
        this.key = key;
        this.separator = separator;
    }
}
