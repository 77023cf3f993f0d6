package upload;

import records.LocationRecord;

/**
 * The event transport's uploader: its event store, its metrics store and the scheduler of the
 * next upload attempt.
 */
public final class DatabaseHolder {
    public Object eventStore;
    public Object metricsStore;
    public WorkScheduler databaseHelper;

    /** Schedules an upload for a backend, with the attempt number and whether to force it. */
    public interface WorkScheduler {
        void process(LocationRecord record, int attempt, boolean force);
    }
}
