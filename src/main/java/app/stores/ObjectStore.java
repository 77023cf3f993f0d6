package app.stores;

/**
 * Minimal queue contract: fetch, offer, clear and emptiness check.
 */
public interface ObjectStore {
    Object poll();

    boolean offer(Object obj);

    void clear();

    boolean isEmpty();
}
