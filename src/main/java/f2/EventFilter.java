package f2;

import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import b2.AppEvent;

/** Drops app events whose names have been switched off before they are sent. */
public final class EventFilter {
    public static final Set<String> deactivatedEvents = new CopyOnWriteArraySet<>();

    private EventFilter() {
    }

    public static void process(List<AppEvent> events) {
        Iterator<AppEvent> it = events.iterator();
        while (it.hasNext()) {
            if (deactivatedEvents.contains(it.next().name)) {
                it.remove();
            }
        }
    }
}
