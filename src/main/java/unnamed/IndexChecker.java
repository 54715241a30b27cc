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

    /**
     * A lazy column as the sound bank screen calls it (SoundBankSwitchContent): the items the
     * builder registers, on the list's colour, moved by horizontalOffset, inside the content
     * padding, as wide as width (NaN: the whole width); hands on to sm2.h (the list as a scrolling
     * column). The state, arrangement, alignment and flags the call defaults are not read.
     */
    public static void switchList(Modifier modifier, boolean reverse, ColorPair colors, float horizontalOffset, float width,
            Object state, EdgePadding padding, Object arrangement, Object alignment, boolean flag,
            kotlin.jvm.functions.Function1 content, Composer composer, int changed, int changed1, int defaults) {
        boolean dark = (Boolean) composer.consume(ThemeLocals.darkTheme);
        Modifier list = androidx.compose.foundation.BackgroundKt.background(modifier != null ? modifier : Modifier.Companion,
                colors.forTheme(dark), androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape());
        list = androidx.compose.foundation.layout.OffsetKt.offset(list, horizontalOffset, 0f);
        if (padding != null) {
            list = androidx.compose.foundation.layout.PaddingKt.padding(list, padding.start, padding.top, padding.end, padding.bottom);
        }
        sm2.h(null, null, list, null, width, true, content, composer, 0);
    }
}
