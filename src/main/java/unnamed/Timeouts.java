/*
 * Holds a default timeout of 1.5 seconds as a Kotlin Duration, stored in its packed long form.
 */
package unnamed;

import kotlin.time.DurationUnit;
import kotlin.time.Duration;
import kotlin.time.DurationKt;

public abstract class Timeouts {
    public static final long DEFAULT_TIMEOUT;

    static {
        Duration.Companion companion = Duration.Companion;
        DEFAULT_TIMEOUT = DurationKt
                .toDuration(1.5, DurationUnit.SECONDS);
    }
}
