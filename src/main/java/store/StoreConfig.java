package store;

/**
 * Limits of the event store: how many events one upload takes at most.
 */
public final class StoreConfig {
    public final int maxEvents;

    public StoreConfig(int maxEvents) {
        this.maxEvents = maxEvents;
    }
}
