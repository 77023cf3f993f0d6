package x2;

import android.os.IBinder;

/** Turns the binder of a bound event service into an {@link EventService}. */
public final class EventServiceStub {
    private EventServiceStub() {
    }

    public static EventService asInterface(IBinder binder) {
        return binder == null ? null : new EventServiceProxy(binder);
    }
}
