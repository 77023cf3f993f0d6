package dispatchers;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicInteger;

import app.callbacks2.JoystickTask;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Runs blocks on the underlying dispatcher with at most parallelism of them at a time. Each
 * running worker (JoystickTask type 23) takes the next block with nextTask.
 */
public final class BoundedDispatcher extends CoroutineDispatcher {
    public final CoroutineDispatcher dispatcher;
    public final int parallelism;
    private final ConcurrentLinkedQueue<Runnable> queue = new ConcurrentLinkedQueue<Runnable>();
    private final AtomicInteger runningWorkers = new AtomicInteger();

    public BoundedDispatcher(CoroutineDispatcher dispatcher, int parallelism) {
        this.dispatcher = dispatcher;
        this.parallelism = parallelism;
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        queue.add(block);
        if (!tryAllocateWorker()) {
            return;
        }
        Runnable first = nextTask();
        if (first != null) {
            dispatcher.dispatch(this, new JoystickTask(23, this, first));
        }
    }

    /**
     * The next queued block, or null once the queue is empty; a worker that gets null has
     * already given its place back.
     */
    public Runnable nextTask() {
        while (true) {
            Runnable next = queue.poll();
            if (next != null) {
                return next;
            }
            runningWorkers.decrementAndGet();
            // A block queued after the poll would otherwise wait for a worker that has just left.
            if (queue.isEmpty() || !tryAllocateWorker()) {
                return null;
            }
        }
    }

    private boolean tryAllocateWorker() {
        while (true) {
            int running = runningWorkers.get();
            if (running >= parallelism) {
                return false;
            }
            if (runningWorkers.compareAndSet(running, running + 1)) {
                return true;
            }
        }
    }
}
