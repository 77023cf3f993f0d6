package sync;

/**
 * A job that is started once and then runs by itself.
 */
public interface SyncJob {
    void start();
}
