package unnamed;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.BorderKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.foundation.text.input.InputTransformation;
import androidx.compose.foundation.text.input.TextFieldLineLimits;
import androidx.compose.foundation.text.input.TextFieldState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The app's text field with its texts (the first commit calls it from the sign-in screens as
 * InputFields.textField and from the custom-program editor as FormFields.TextField, with the same
 * arguments; its body is not in the first commit): the field in a bordered box, the label shown in
 * it while it is empty, then the error text (when there is one) or the description, and, when
 * asked, the character count against maxLength. An edit that would make the text longer than
 * maxLength (0: no limit) is refused, then the filter applies. The look comes from the style
 * (FieldStyles and FieldColorsFactory say which of its values is which).
 */
public final class FormFields {
    private FormFields() {
    }

    /**
     * Bit i of defaults set means the i-th argument was left out: modifier 2, label 3,
     * description 4, error 5, maxLength 6 (no limit), showCounter 7 (no), lineLimits 8 (one
     * line), options 9, filter 10, focusRequester 11, 12 and 13 (arguments every caller leaves
     * out or passes as false/null, unread here), onKeyboardAction 14.
     */
    public static void TextField(TextFieldState state, TextStyleDefaults style, Modifier modifier, String label,
            String description, String error, int maxLength, boolean showCounter, TextFieldLineLimits lineLimits,
            KeyboardOptions options, InputTransformation filter, FocusRequester focusRequester, boolean flag12,
            Object arg13, Function0 onKeyboardAction, Composer composer, int changed, int changed1, int defaults) {
        composer.startReplaceGroup(-1859414770);
        Modifier outer = (defaults & 4) != 0 || modifier == null ? Modifier.Companion : modifier;
        String shownLabel = (defaults & 8) != 0 ? null : label;
        String shownDescription = (defaults & 0x10) != 0 ? null : description;
        String shownError = (defaults & 0x20) != 0 ? null : error;
        int limit = (defaults & 0x40) != 0 ? 0 : maxLength;
        boolean counter = (defaults & 0x80) == 0 && showCounter;
        TextFieldLineLimits lines = (defaults & 0x100) != 0 || lineLimits == null ? TextFieldLineLimits.SingleLine : lineLimits;
        KeyboardOptions keyboard = (defaults & 0x200) != 0 ? null : options;
        InputTransformation inputFilter = (defaults & 0x400) != 0 ? null : filter;
        FocusRequester requester = (defaults & 0x800) != 0 ? null : focusRequester;
        Function0 action = (defaults & 0x4000) != 0 ? null : onKeyboardAction;

        SizeResolver sizes = (SizeResolver) composer.consume(CompositionLocals.localSizeResolver);
        Density density = composer.consume(CompositionLocalsKt.LocalDensity);
        float textSize = sizes.resolveSize(style.colors);
        float smallSize = sizes.resolveSize(style.bodyStyle);
        // The keys' slots come first, then the remembered rule's (the order they were written in).
        boolean ruleChanged = composer.changed(limit) | composer.changed(inputFilter);
        Object rememberedRule = composer.rememberedValue();
        if (ruleChanged || rememberedRule == Composer.Companion.getEmpty()) {
            rememberedRule = inputRule(limit, inputFilter);
            composer.updateRememberedValue(rememberedRule);
        }
        InputTransformation rule = (InputTransformation) rememberedRule;
        TextStyle fieldStyle = new TextStyle(style.lineHeight, TextUnitKt.getSp(textSize / density.getFontScale()),
                style.textStyle, 0L, 0L, style.alignment, 0, 0L, null, 0x70880);
        long placeholderColor = Color.isSpecified(style.tracking) ? style.tracking : ColorPalette.hintColor.light;
        TextStyle placeholderStyle = new TextStyle(placeholderColor, 0L, null, 0L, 0L, style.alignment, 0, 0L, null,
                0x70882);
        boolean empty = state.getText().length() == 0;
        Shape shape = RoundedCornerShapeKt.RoundedCornerShape(4f);
        Modifier box = PaddingKt.padding(BackgroundKt.background(BorderKt.border(SizeKt.fillMaxWidth(Modifier.Companion, 1f),
                1f, style.fontSize, shape), style.letterSpacing, shape), sizes.resolveSize(style.headerStyle),
                sizes.resolveSize(style.footerStyle));
        Function2<Composer, Integer, Unit> field = (c, ch) -> {
            if (empty && shownLabel != null) {
                c.startReplaceGroup(1);
                CrashReporter.Text(shownLabel, textSize, SizeKt.fillMaxWidth(Modifier.Companion, 1f), null,
                        placeholderStyle, 0, false, 1, 1, c, 0, 0x108);
                c.endReplaceGroup();
            } else {
                c.startReplaceGroup(2);
                c.endReplaceGroup();
            }
            BasicTextFieldKt.BasicTextField(state, SizeKt.fillMaxWidth(Modifier.Companion, 1f), true, rule, fieldStyle,
                    keyboard, action, lines, requester, c, 0);
            return Unit.INSTANCE;
        };
        Function2<Composer, Integer, Unit> column = (c, ch) -> {
            LayoutKt.Layout(field, box, BoxKt.maybeCachedBoxMeasurePolicy(Alignment.TopStart, false), c, 0, 0);
            String below = shownError != null ? shownError : shownDescription;
            if (below != null) {
                c.startReplaceGroup(3);
                long color = shownError != null ? style.ascent : style.baseline;
                CrashReporter.Text(below, smallSize, null, style.labelStyle, new TextStyle(color, 0L, null, 0L, 0L, 0, 0,
                        0L, null, 0x78882), 0, true, 0, 0, c, 0, 0x1e4);
                c.endReplaceGroup();
            } else {
                c.startReplaceGroup(4);
                c.endReplaceGroup();
            }
            if (counter && limit > 0) {
                c.startReplaceGroup(5);
                String count = state.getText().length() + "/" + limit;
                CrashReporter.Text(count, smallSize, SizeKt.fillMaxWidth(Modifier.Companion, 1f), style.labelStyle,
                        new TextStyle(style.descent, 0L, null, 0L, 0L, TextAlign.Right, 0, 0L, null, 0x70882), 0, false,
                        1, 1, c, 0, 0x180);
                c.endReplaceGroup();
            } else {
                c.startReplaceGroup(6);
                c.endReplaceGroup();
            }
            return Unit.INSTANCE;
        };
        LayoutKt.Layout(column, outer, ColumnKt.columnMeasurePolicy(
                new Arrangement.SpacedAligned(sizes.resolveSize(style.subtitleStyle), true, null), Alignment.Start,
                composer, 0), composer, 0, 0);
        composer.endReplaceGroup();
    }

    /** The length limit (none for 0) and then the filter (none for null), as one rule. */
    static InputTransformation inputRule(int maxLength, InputTransformation filter) {
        InputTransformation limit = maxLength > 0 ? InputTransformation.maxLength(maxLength) : null;
        if (limit == null) {
            return filter;
        }
        if (filter == null) {
            return limit;
        }
        return buffer -> {
            limit.transformInput(buffer);
            filter.transformInput(buffer);
        };
    }
}
