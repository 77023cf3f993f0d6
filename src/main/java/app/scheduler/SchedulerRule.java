package app.scheduler;

import java.util.Set;

/**
 * The upload timing for one priority: the base delay, the longest allowed delay (both in ms)
 * and the device conditions to wait for.
 */
public final class SchedulerRule {
    public final long delta;
    public final long maxAllowedDelay;
    public final Set<SchedulerFlag> flags;

    public SchedulerRule(long delta, long maxAllowedDelay, Set<SchedulerFlag> flags) {
        this.delta = delta;
        this.maxAllowedDelay = maxAllowedDelay;
        this.flags = flags;
    }
}
