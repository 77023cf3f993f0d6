package executors;

/**
 * Runs submitted work on its own threads.
 */
public interface TaskExecutor {
    void submit(Runnable task);
}
