package handlers;

import records.EventRecord;
import records.LocationRecord;
import scheduling.EventScheduler;
import store.EventStore;
import sync.Executable;

/**
 * Guarded work of the event scheduler. Kind 3 stores an event and schedules the first upload
 * attempt for its backend.
 */
public final class DispatchTask implements Executable {
    public final EventScheduler scheduler;
    public final LocationRecord record;
    public final EventRecord event;
    public final int kind;

    public DispatchTask(EventScheduler scheduler, LocationRecord record, EventRecord event, int kind) {
        this.scheduler = scheduler;
        this.record = record;
        this.event = event;
        this.kind = kind;
    }

    @Override
    public Object execute() {
        ((EventStore) scheduler.guard).persist(record, event);
        scheduler.workScheduler.process(record, 1, false);
        return null;
    }
}
