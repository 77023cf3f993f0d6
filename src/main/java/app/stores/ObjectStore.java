package app.stores;

/**
 * Minimal container contract: fetch, membership test, clear and emptiness check.
 */
public interface ObjectStore {
    Object poll();

    boolean contains(Object obj);

    void clear();

    boolean isEmpty();
}
