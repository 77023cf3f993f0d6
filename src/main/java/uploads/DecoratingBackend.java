package uploads;

import backends.Backend;
import records.EventRecord;

/**
 * A backend that adds its own metadata to each event before the event is stored.
 */
public interface DecoratingBackend extends Backend {
    EventRecord decorate(EventRecord event);
}
