package unnamed;

import java.util.Set;

/** STAND-IN: Firebase datatransport's SchedulerConfig.ConfigValue: the upload delay of one priority, its maximum and conditions. */
public final class PriorityRule {
    public final long delta;
    public final long maxAllowedDelay;
    public final Set flags;

    public PriorityRule(long delta, long maxAllowedDelay, Set flags) {
        this.delta = delta;
        this.maxAllowedDelay = maxAllowedDelay;
        this.flags = flags;
    }
}
