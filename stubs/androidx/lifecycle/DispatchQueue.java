// Stand-in for lifecycle 2.3's DispatchQueue (lifecycle 2.1.0 has none): runs queued runnables in order (CallbackTask 19).
package androidx.lifecycle;

import java.util.ArrayDeque;

public final class DispatchQueue {
    private final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    private boolean draining;

    /** Queues the runnable, then runs what is queued unless a run is already under way. */
    public static void a(DispatchQueue dispatchQueue, Runnable runnable) {
        dispatchQueue.queue.add(runnable);
        if (dispatchQueue.draining) {
            return;
        }
        dispatchQueue.draining = true;
        try {
            Runnable next;
            while ((next = dispatchQueue.queue.poll()) != null) {
                next.run();
            }
        } finally {
            dispatchQueue.draining = false;
        }
    }
}
