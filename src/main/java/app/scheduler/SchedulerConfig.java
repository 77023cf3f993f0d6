package app.scheduler;

import java.util.Map;

/**
 * The upload rules per priority, with the clock they are measured against.
 */
public final class SchedulerConfig {
    public final Object clock;
    public final Map<?, SchedulerRule> rules;

    public SchedulerConfig(Object clock, Map<?, SchedulerRule> rules) {
        this.clock = clock;
        this.rules = rules;
    }
}
