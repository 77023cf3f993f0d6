package concurrent;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.logging.Logger;

import app.callbacks2.JoystickTask;

/**
 * Runs the submitted tasks one at a time, in order, on a delegate executor. state is 1 idle,
 * 2 queuing, 3 queued and 4 running; the worker (JoystickTask type 22) drains the queue.
 */
public final class SequentialExecutor implements Executor {
    public static final Logger logger = Logger.getLogger(SequentialExecutor.class.getName());

    public final Executor delegate;
    public final ArrayDeque<Runnable> queue = new ArrayDeque<Runnable>();
    public final JoystickTask worker = new JoystickTask(this);
    public int state = 1;
    public long runCount;

    public SequentialExecutor(Executor delegate) {
        this.delegate = delegate;
    }

    @Override
    public void execute(Runnable task) {
        long seenRunCount;
        synchronized (queue) {
            // A worker that is queued or running picks the task up by itself.
            if (state == 4 || state == 3) {
                queue.add(task);
                return;
            }
            seenRunCount = runCount;
            queue.add(task);
            state = 2;
        }
        try {
            delegate.execute(worker);
        } catch (RuntimeException | Error e) {
            synchronized (queue) {
                // The worker could not be started: take the task back unless another one ran it.
                if ((state == 1 || state == 2) && queue.removeLastOccurrence(task)) {
                    state = 1;
                    throw e;
                }
            }
            return;
        }
        synchronized (queue) {
            // The worker has not started yet: mark it queued so later tasks do not start another.
            if (runCount == seenRunCount && state == 2) {
                state = 3;
            }
        }
    }
}
