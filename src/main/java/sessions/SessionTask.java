package sessions;

/** A bundled library's session step that DispatchRunnable 4 finishes. */
public interface SessionTask {
    void finish();

    static void finish(SessionTask task) {
        task.finish();
    }
}
