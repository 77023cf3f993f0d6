package scheduling;

import java.util.HashMap;
import java.util.logging.Logger;

import backends.Backend;
import sync.Guard;
import upload.DatabaseHolder;

/**
 * Takes events for the transport: finds the named backend, lets it decorate the event, stores the
 * event under the guard and asks the work scheduler for an upload.
 */
public final class EventScheduler {
    public static final Logger LOGGER = Logger.getLogger("TransportRuntime.DefaultScheduler");

    public final HashMap<String, Backend> registry = new HashMap<>();
    public final Guard guard;
    public final DatabaseHolder.WorkScheduler workScheduler;

    public EventScheduler(Guard guard, DatabaseHolder.WorkScheduler workScheduler) {
        this.guard = guard;
        this.workScheduler = workScheduler;
    }
}
