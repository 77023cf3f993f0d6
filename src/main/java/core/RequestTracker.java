package core;

import androidx.collection.ArrayMap;

/**
 * The requests still running, by key; an entry is removed when its task finishes.
 */
public final class RequestTracker {
    public final ArrayMap pending = new ArrayMap();
}
