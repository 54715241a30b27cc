package unnamed;

import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.drawscope.DrawContext;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.RangesKt;

/**
 * R8-merged class: its Compose UI members (setting the key hash on a layout node, the end of
 * withTransform, a remembered interaction source) and Kotlin members (coerceIn, outlined string
 * templates and arithmetic, error()) are here; they hand on to the canonical code (see
 * docs/names.md). Other parts add their own members (material's colour scheme, ...).
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class ArrayLengths {
    private ArrayLengths() {
    }

    /** ComposeHelpers.setCompositeKeyHash. */
    public static void setCompositeKeyHash(int hash, Composer composer, Function2 setter, Composer applyComposer) {
        ComposeHelpers.setCompositeKeyHash(hash, composer, setter, applyComposer);
    }

    /** ComposeHelpers.setCompositeKeyHash. */
    public static void setCompoundKeyHash(int hash, Composer composer, Function2 setter, Composer applyComposer) {
        ComposeHelpers.setCompositeKeyHash(hash, composer, setter, applyComposer);
    }

    /** ComposeHelpers.setCompositeKeyHash. */
    public static void applyKeyHash(int hash, Composer composer, Function2 setter, Composer applyComposer) {
        ComposeHelpers.setCompositeKeyHash(hash, composer, setter, applyComposer);
    }

    /** ComposeHelpers.setCompositeKeyHash. */
    public static void setKeyHash(int hash, Composer composer, Function2 setter, Composer applyComposer) {
        ComposeHelpers.setCompositeKeyHash(hash, composer, setter, applyComposer);
    }

    /** ComposeHelpers.setCompositeKeyHash, as one caller orders the arguments. */
    public static void setKeyHash(int hash, Composer composer, int sameHash, Function2 setter) {
        ComposeHelpers.setCompositeKeyHash(hash, composer, setter, composer);
    }

    /** Outlined float arithmetic: (end - start) / divisor + offset, e.g. the centre of a span. */
    public static float scale(float end, float start, float divisor, float offset) {
        return (end - start) / divisor + offset;
    }

    /** RangesKt.coerceIn. */
    public static int coerceIn(int value, int minimum, int maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }

    /** An outlined string template's middle: value, text, value, text. */
    public static void appendIntPair(StringBuilder builder, int first, String second, int third, String fourth) {
        builder.append(first).append(second).append(third).append(fourth);
    }

    /** An outlined string template's end: the builder, then the two parts. */
    public static String appendTail(StringBuilder builder, String second, String third) {
        return builder.append(second).append(third).toString();
    }

    /** An outlined string template's end: the builder, then the two parts. */
    public static String concat(StringBuilder builder, String second, String third) {
        return builder.append(second).append(third).toString();
    }

    /** error(message) as an exception the caller throws: IllegalStateException. */
    public static IllegalStateException h(String message) {
        return new IllegalStateException(message);
    }

    /** Equality of two values of an enum R8 keeps as ints. */
    public static boolean matches(int first, int second) {
        return first == second;
    }

    /** The hash of a value of an enum R8 keeps as an int. */
    public static int hashOf(int value) {
        return Integer.hashCode(value);
    }

    /**
     * The end of DrawScope.withTransform: the canvas state and the size saved before the transform
     * are restored.
     */
    public static void restoreCanvas(DrawContext context, long previousSize) {
        context.getCanvas().restore();
        context.setSize(previousSize);
    }

    /** A new MutableInteractionSource, remembered in the slot the caller found empty. */
    public static MutableInteractionSource createColorScheme(Composer composer) {
        MutableInteractionSource source = InteractionSourceKt.MutableInteractionSource();
        composer.updateRememberedValue(source);
        return source;
    }
    /** The name of a ZXing BarcodeFormat as R8 keeps it (ordinal + 1; 6 is DATA_MATRIX). */
    public static String formatName(int format) {
        return com.google.zxing.BarcodeFormat.values()[format - 1].name();
    }
}
