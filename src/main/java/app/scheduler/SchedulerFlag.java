package app.scheduler;

/**
 * A device condition an upload rule waits for.
 */
public enum SchedulerFlag {
    DEVICE_IDLE
}
