package listeners;

/**
 * Told the outcome of scheduling an analytics event for sending (passed along with it).
 */
public interface ScheduleCallback {
}
