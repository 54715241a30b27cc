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

    /**
     * One message bar (ComposeBlockLambda 7, the drill results' invitation): the message, and its
     * action when it has one; a tap on the action runs it. The state argument is not read.
     */
    public static void showSnack(AppSnack snack, Modifier modifier, Object state, Composer composer, int changed, int defaults) {
        android.content.res.Resources resources = (android.content.res.Resources) composer.consume(
                androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.LocalResources);
        String text = snack.message != null ? snack.message : resources.getString(snack.resource);
        Function2<Composer, Integer, kotlin.Unit> row = (c, ch) -> {
            androidx.compose.foundation.text.BasicTextKt.BasicText(text, null, null, 0, false, 0, 0, c, 0, 0xF6);
            if (snack.actionResource != null) {
                Modifier click = androidx.compose.foundation.ClickableKt.clickable(Modifier.Companion, true, null, null, () -> {
                    if (snack.action != null) {
                        snack.action.invoke();
                    }
                    return kotlin.Unit.INSTANCE;
                });
                androidx.compose.foundation.text.BasicTextKt.BasicText(resources.getString(snack.actionResource), click, null, 0, false, 0, 0,
                        c, 0, 0xF4);
            }
            return kotlin.Unit.INSTANCE;
        };
        androidx.compose.ui.layout.LayoutKt.Layout(row, modifier == null ? Modifier.Companion : modifier,
                androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.SpaceBetween,
                        androidx.compose.ui.Alignment.CenterVertically, composer, 0), composer, 0, 0);
    }
}
