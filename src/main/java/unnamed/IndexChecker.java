package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;

import kotlin.math.MathKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PluginExceptionsKt;

/**
 * R8-merged static bag. The members here are the Kotlin runtime's (kotlin.math) and
 * kotlinx.serialization's, handing on to them; other parts add their own members.
 */
public final class IndexChecker {
    private IndexChecker() {
    }

    /** kotlin.io's File.readBytes (StartupActionTask: the picked avatar). */
    public static byte[] readAllBytes(java.io.File file) {
        return kotlin.io.FilesKt.readBytes(file);
    }

    public static long roundToLong(double value) {
        return MathKt.roundToLong(value);
    }

    public static int roundToInt(double value) {
        return MathKt.roundToInt(value);
    }

    public static int roundToInt(float value) {
        return MathKt.roundToInt(value);
    }

    /** kotlin.math.round: to the nearest whole number, ties to even. */
    public static double round(double value) {
        return Math.rint(value);
    }

    /** x.roundToInt() where the layout code snaps a length to whole pixels. */
    public static int snap(float value) {
        return MathKt.roundToInt(value);
    }

    /** The generated constructor's check: not every required field was read. */
    public static void throwMissingFields(int seen, int goldenMask, SerialDescriptor descriptor) {
        PluginExceptionsKt.throwMissingFieldException(seen, goldenMask, descriptor);
    }

    public static void reportMissingFields(int seen, int goldenMask, SerialDescriptor descriptor) {
        PluginExceptionsKt.throwMissingFieldException(seen, goldenMask, descriptor);
    }

    /**
     * Compose UI's SubcomposeLayout(modifier, measurePolicy) as BoxWithConstraints calls it
     * (CommonUtilsKt.showFabWithIcon). This host's stand-in has no subcomposition, so nothing is
     * composed here.
     */
    public static void layout(Modifier modifier, Function2 measurePolicy, Composer composer, int changed) {
    }

    /**
     * Compose's SubcomposeLayout(state, modifier, measurePolicy) as ComposeLambdaBody kind 1 (the
     * lazy layout) calls it. Lazy layouts are not stood in on this host (LayoutHelpers.lazyLayout),
     * so nothing is composed.
     */
    public static void i(Object state, androidx.compose.ui.Modifier modifier, kotlin.jvm.functions.Function2 measurePolicy,
            androidx.compose.runtime.Composer composer, int changed) {
    }
}
