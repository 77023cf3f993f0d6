package app.stores;

import app.core.Handle;

/**
 * Combines Handle with ObjectStore and adds an int size query.
 */
public interface IntStore extends Handle, ObjectStore {
    int size();
}
