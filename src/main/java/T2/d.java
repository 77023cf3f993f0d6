package T2;

import android.content.Context;

/**
 * The event transport's source of creation contexts: the application context with the wall clock
 * and the monotonic clock that stamp events.
 */
public final class d {
    public final Context applicationContext;
    public final Object wallClock;
    public final Object monotonicClock;

    public d(Context applicationContext, Object wallClock, Object monotonicClock) {
        this.applicationContext = applicationContext;
        this.wallClock = wallClock;
        this.monotonicClock = monotonicClock;
    }
}
