package unnamed;

import java.util.concurrent.TimeUnit;
import kotlin.time.DurationUnit;
import kotlin.time.DurationUnitKt;

/**
 * R8-merged static bag: kotlin.time's unit conversion (DurationUnitKt.convertDurationUnit) as
 * CommonUtilsKt's duration code calls it.
 */
public final class Icons {
    private Icons() {
    }

    /** value in unit, in milliseconds (truncated, saturating). */
    public static long toMillis(long value, DurationUnit unit) {
        return TimeUnit.MILLISECONDS.convert(value, DurationUnitKt.toTimeUnit(unit));
    }

    /** value in sourceUnit, in targetUnit. */
    public static double convert(double value, DurationUnit sourceUnit, DurationUnit targetUnit) {
        long sourceNanos = TimeUnit.NANOSECONDS.convert(1L, DurationUnitKt.toTimeUnit(sourceUnit));
        long targetNanos = TimeUnit.NANOSECONDS.convert(1L, DurationUnitKt.toTimeUnit(targetUnit));
        return value * sourceNanos / targetNanos;
    }
}
