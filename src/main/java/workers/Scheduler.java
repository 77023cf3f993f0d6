package workers;

import executors.TaskExecutor;

/**
 * Hands scheduled work to its executor.
 */
public final class Scheduler {
    public final TaskExecutor executor;

    public Scheduler(TaskExecutor executor) {
        this.executor = executor;
    }
}
