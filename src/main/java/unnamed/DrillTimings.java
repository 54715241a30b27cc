package unnamed;

import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

/**
 * The drill's delays, as raw kotlin.time.Duration values: the results come 1.5 s after the last
 * answer (the older versions' drill handler waited 1500 ms for them too).
 */
public final class DrillTimings {
    public static final long finishMessageDelay = DurationKt.toDuration(1500, DurationUnit.MILLISECONDS);

    private DrillTimings() {
    }
}
