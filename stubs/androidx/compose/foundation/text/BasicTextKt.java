// Stand-in for Compose Foundation's androidx.compose.foundation.text.BasicTextKt (Compose UI cannot
// be had here; see README "Stand-ins"): BasicText, a layout node whose text modifier node measures
// and draws the text, in the shape the compiler lowers it to.
package androidx.compose.foundation.text;

import androidx.compose.foundation.text.modifiers.TextAnnotatedStringElement;
import androidx.compose.foundation.text.modifiers.TextStringSimpleElement;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.style.TextOverflow;
import kotlin.Unit;

/**
 * Lowers BasicText the way the Compose compiler does. Each call opens a restart group, packs
 * change flags for each argument, and then either emits a text layout node or skips. It then
 * registers a lambda that calls it again with the same arguments on recomposition. Unlike Compose,
 * neither overload reads a selection registrar, so the text cannot be selected, and neither takes
 * onTextLayout, a color or inline content.
 */
public final class BasicTextKt {
    private BasicTextKt() {
    }

    /**
     * A text. Bit i of defaults set means the i-th argument was left out (modifier 1, style 2,
     * overflow 4: Clip, softWrap 5: true, maxLines 6: no limit, minLines 7: 1).
     */
    public static void BasicText(String text, Modifier modifier, TextStyle style, int overflow, boolean softWrap,
            int maxLines, int minLines, Composer composer, int changed, int defaults) {
        composer = composer.startRestartGroup(-1186827822);
        int dirty = dirtyFlags(composer, text, modifier, style, overflow, softWrap, maxLines, minLines, changed, defaults);
        if (composer.shouldExecute((dirty & 0x92493) != 0x92492, dirty & 1)) {
            FontFamily.Resolver resolver = composer.consume(CompositionLocalsKt.LocalFontFamilyResolver);
            // No check is made on the line limits here, whereas Compose throws an
            // IllegalArgumentException when minLines or maxLines is below 1 or maxLines is smaller
            // than minLines.
            Modifier textModifier = actualModifier(modifier, defaults).then(new TextStringSimpleElement(text,
                    actualStyle(style, defaults), resolver, actualOverflow(overflow, defaults),
                    actualSoftWrap(softWrap, defaults), actualMaxLines(maxLines, defaults),
                    actualMinLines(minLines, defaults)));
            LayoutKt.Layout(textModifier, EmptyMeasurePolicy.INSTANCE, composer, 0, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((c, force) -> {
                BasicText(text, modifier, style, overflow, softWrap, maxLines, minLines, c,
                        RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return Unit.INSTANCE;
            });
        }
    }

    /** An annotated text; the arguments and defaults are those of the string one. */
    public static void BasicText(AnnotatedString text, Modifier modifier, TextStyle style, int overflow,
            boolean softWrap, int maxLines, int minLines, Composer composer, int changed, int defaults) {
        composer = composer.startRestartGroup(-1064305212);
        int dirty = dirtyFlags(composer, text, modifier, style, overflow, softWrap, maxLines, minLines, changed, defaults);
        if (composer.shouldExecute((dirty & 0x92493) != 0x92492, dirty & 1)) {
            FontFamily.Resolver resolver = composer.consume(CompositionLocalsKt.LocalFontFamilyResolver);
            Modifier textModifier = actualModifier(modifier, defaults).then(new TextAnnotatedStringElement(text,
                    actualStyle(style, defaults), resolver, null, actualOverflow(overflow, defaults),
                    actualSoftWrap(softWrap, defaults), actualMaxLines(maxLines, defaults),
                    actualMinLines(minLines, defaults)));
            LayoutKt.Layout(textModifier, EmptyMeasurePolicy.INSTANCE, composer, 0, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((c, force) -> {
                BasicText(text, modifier, style, overflow, softWrap, maxLines, minLines, c,
                        RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return Unit.INSTANCE;
            });
        }
    }

    private static int dirtyFlags(Composer composer, Object text, Modifier modifier, TextStyle style, int overflow,
            boolean softWrap, int maxLines, int minLines, int changed, int defaults) {
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty |= composer.changed(text) ? 4 : 2;
        }
        dirty |= field(composer, modifier, changed, defaults, 1, 1);
        dirty |= field(composer, style, changed, defaults, 2, 2);
        dirty |= field(composer, overflow, changed, defaults, 4, 3);
        dirty |= field(composer, softWrap, changed, defaults, 5, 4);
        dirty |= field(composer, maxLines, changed, defaults, 6, 5);
        dirty |= field(composer, minLines, changed, defaults, 7, 6);
        return dirty;
    }

    /** The dirty field of one argument; a left-out one counts as unchanged. */
    private static int field(Composer composer, Object value, int changed, int defaults, int defaultBit, int slot) {
        int shift = 3 * slot;
        if ((defaults & (1 << defaultBit)) != 0) {
            return 6 << shift;
        }
        if ((changed & (6 << shift)) != 0) {
            return 0;
        }
        return (composer.changed(value) ? 4 : 2) << shift;
    }

    private static Modifier actualModifier(Modifier modifier, int defaults) {
        return (defaults & 2) != 0 || modifier == null ? Modifier.Companion : modifier;
    }

    private static TextStyle actualStyle(TextStyle style, int defaults) {
        return (defaults & 4) != 0 || style == null ? TextStyle.Default : style;
    }

    private static int actualOverflow(int overflow, int defaults) {
        return (defaults & 0x10) != 0 ? TextOverflow.Clip : overflow;
    }

    private static boolean actualSoftWrap(boolean softWrap, int defaults) {
        return (defaults & 0x20) != 0 || softWrap;
    }

    private static int actualMaxLines(int maxLines, int defaults) {
        return (defaults & 0x40) != 0 ? Integer.MAX_VALUE : maxLines;
    }

    private static int actualMinLines(int minLines, int defaults) {
        return (defaults & 0x80) != 0 ? 1 : minLines;
    }
}
