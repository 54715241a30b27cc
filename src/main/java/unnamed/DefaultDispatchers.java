package unnamed;

import kotlin.time.Duration;
import kotlin.time.DurationUnit;

/**
 * Holder: kotlin.time.Duration under the name the Java code gives it (R8 left the name of another
 * class on it). Java sees a Duration as its raw long; the statics hand on to Duration's own members
 * through DurationMath. An instance is a Duration kept where an object goes: {@link #raw} is its
 * value.
 */
public final class DefaultDispatchers {
    public static final long INFINITE = DurationMath.infinite();
    public static final Duration.Companion Companion = Duration.Companion;
    public static final Duration.Companion companion = Duration.Companion;
    public static final Duration.Companion s = Duration.Companion;

    public final long raw;
    public final long rawValue;

    public DefaultDispatchers(long raw) {
        this.raw = raw;
        this.rawValue = raw;
    }

    public static long plus(long first, long second) {
        return DurationMath.plus(first, second);
    }

    public static long negate(long duration) {
        return DurationMath.negate(duration);
    }

    public static long toLong(long duration, DurationUnit unit) {
        return DurationMath.toLong(duration, unit);
    }

    public static boolean isInfinite(long duration) {
        return DurationMath.isInfinite(duration);
    }

    public static int nanosecondsComponent(long duration) {
        return DurationMath.nanosecondsComponent(duration);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DefaultDispatchers && ((DefaultDispatchers) other).raw == raw;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(raw);
    }
}
