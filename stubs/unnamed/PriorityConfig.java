package unnamed;

import java.util.Map;

/** STAND-IN: Firebase datatransport's SchedulerConfig: the clock and the rule of each priority. */
public final class PriorityConfig {
    public final WallTimeClock clock;
    public final Map values;

    public PriorityConfig(WallTimeClock clock, Map values) {
        this.clock = clock;
        this.values = values;
    }
}
