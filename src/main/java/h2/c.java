package h2;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Session state of the bundled Facebook SDK's activity tracking: a = the executor that runs the
 * session timeout, b = the pending timeout, c = lock for b, d = screens in front, e = the current
 * session, h = when the last screen came to the front (ms, 0 when none has).
 */
public final class c {
    public static final ScheduledExecutorService a = Executors.newSingleThreadScheduledExecutor();
    public static volatile ScheduledFuture<?> b;
    public static final Object c = new Object();
    public static final AtomicInteger d = new AtomicInteger(0);
    public static volatile n e;
    public static volatile long h;

    private c() {
    }
}
