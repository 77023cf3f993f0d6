package callbacks;

import results.LoadResult;
import workers.Scheduler;

/**
 * A bundled library's result callback, also handed to a Scheduler's executor as a work item
 * (DispatchRunnable 6 and 13). It keeps the result it is given; the library's own handling of it is
 * not here.
 */
public final class ResultCallback implements Runnable {
    public final Scheduler scheduler;
    public final int kind;
    public LoadResult result;

    public ResultCallback(Scheduler scheduler, int kind) {
        this.scheduler = scheduler;
        this.kind = kind;
    }

    public void deliver(LoadResult result) {
        this.result = result;
    }

    @Override
    public void run() {
    }
}
