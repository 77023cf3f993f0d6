package store;

import records.EventRecord;
import records.LocationRecord;

/**
 * An event as stored: its row id, where it is to be sent and the event itself.
 */
public final class PersistedEvent {
    public final long id;
    public final LocationRecord context;
    public final EventRecord event;

    public PersistedEvent(long id, LocationRecord context, EventRecord event) {
        this.id = id;
        this.context = context;
        this.event = event;
    }
}
