package records;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import shared.EventBuilder;

/**
 * An event of the event transport with its metadata (name to value); toBuilder copies it for changes.
 */
public final class EventRecord {
    public final Map<String, String> metadata;

    public EventRecord(Map<String, String> metadata) {
        this.metadata = Collections.unmodifiableMap(new HashMap<>(metadata));
    }

    public EventBuilder toBuilder() {
        return new EventBuilder(this.metadata);
    }
}
