package dispatch;

/** A bundled library's queued work item, run through DispatchRunnable 0. */
public interface QueuedTask {
    void process();

    static void process(QueuedTask task) {
        task.process();
    }
}
