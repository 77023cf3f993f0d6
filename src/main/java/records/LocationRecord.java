package records;

import priority.Priority;

/**
 * Where an event transport sends to: the backend's name, its extra bytes and the priority.
 */
public final class LocationRecord {
    public final String backendName;
    public final byte[] extras;
    public final Priority priority;

    public LocationRecord(String backendName, byte[] extras, Priority priority) {
        this.backendName = backendName;
        this.extras = extras;
        this.priority = priority;
    }
}
