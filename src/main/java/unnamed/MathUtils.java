package unnamed;

import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PluginExceptionsKt;

/**
 * R8-merged static bag. The members here are the Kotlin runtime's (kotlin.math, kotlin.ranges)
 * and kotlinx.serialization's, handing on to them; other parts add their own members.
 */
public final class MathUtils {
    private MathUtils() {
    }

    public static int coerceIn(int value, int minimumValue, int maximumValue) {
        return RangesKt.coerceIn(value, minimumValue, maximumValue);
    }

    public static int roundToInt(float value) {
        return MathKt.roundToInt(value);
    }

    public static int roundToInt(double value) {
        return MathKt.roundToInt(value);
    }

    /** x.roundToInt() where the drawing code snaps a coordinate or stroke to whole pixels. */
    public static int round(float value) {
        return MathKt.roundToInt(value);
    }

    public static int snap(float value) {
        return MathKt.roundToInt(value);
    }

    public static void throwMissingFieldException(int seen, int goldenMask, SerialDescriptor descriptor) {
        PluginExceptionsKt.throwMissingFieldException(seen, goldenMask, descriptor);
    }
}
