package unnamed;

import java.io.File;

import kotlin.io.FilesKt;
import kotlin.math.MathKt;
import kotlin.text.Charsets;
import kotlinx.coroutines.internal.SystemPropsKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PluginExceptionsKt;

/**
 * R8-merged static bag: one class holding static members of several libraries. The members here
 * hand on to the Kotlin runtime (roundToInt, File.readText), to kotlinx.coroutines (its system
 * property reader) and to kotlinx.serialization (the generated constructor's missing-field check).
 * Other parts add their own members.
 */
public final class da3 {
    private da3() {
    }

    /** MathKt.roundToInt. */
    public static int M(float value) {
        return MathKt.roundToInt(value);
    }

    /** MathKt.roundToInt. */
    public static int M(double value) {
        return MathKt.roundToInt(value);
    }

    /** The generated constructor's check: not every required field was read. */
    public static void R(int seen, int goldenMask, SerialDescriptor descriptor) {
        PluginExceptionsKt.throwMissingFieldException(seen, goldenMask, descriptor);
    }

    /**
     * kotlinx.coroutines' systemProp(name, defaultValue) with the defaults of its range (1 to
     * Int.MAX_VALUE; the $default mask 12).
     */
    public static int Q(int defaultValue, int defaultsMask, String propertyName) {
        return SystemPropsKt.systemProp(propertyName, defaultValue, 1, Integer.MAX_VALUE);
    }

    /** File.readText() in UTF-8. */
    public static String L(File file) {
        return FilesKt.readText(file, Charsets.UTF_8);
    }
}
