package shared;

import java.util.HashMap;
import java.util.Map;

import records.EventRecord;

/**
 * Changes a copy of an event's metadata and builds the changed event.
 */
public final class EventBuilder {
    public final Map<String, String> metadata;

    public EventBuilder(Map<String, String> metadata) {
        this.metadata = new HashMap<>(metadata);
    }

    public EventBuilder add(String name, String value) {
        this.metadata.put(name, value);
        return this;
    }

    public EventRecord build() {
        return new EventRecord(this.metadata);
    }
}
