/*
 * Composable body that, unless its group is skipped, assembles one Modifier chain and draws it
 * through oq.m with a ju content lambda. Sizing comes from sliderState's g value, and an optional
 * line-limit step comes from the line pair. A remembered d2 callback and a scroll modifier, picked
 * by the orientation held in scrollState, complete the chain. Each run also stores the current
 * selection in scrollState.e so the next run can tell which half of it moved.
 */
package unnamed;

import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.Dp;
import androidx.compose.runtime.Composer;

public final class DrillScoreCard implements Function2 {
    public final ap5 colors;
    public final Density callbacks;
    public final Function1 content;
    public final Modifier modifier;
    public final boolean animated;
    public final s75 shape;
    public final te0 style;
    public final pz2 sliderState;
    public final r00 fontFamily;
    public final boolean enabled;
    public final CoroutineScope contentPadding;
    public final boolean singleLine;
    public final int maxLines;
    public final k75 scrollState;
    public final y85 selection;
    public final Modifier leadingModifier;
    public final Modifier trailingModifier;
    public final Modifier centerModifier;
    public final un3 theme;
    public final TextStyle textStyle;
    private final int minLines;

    /**
     * otherFactor feeds both singleLine, which is true for any non-zero value, and minLines;
     * focusFriendModifier is stored as centerModifier.
     */
    public DrillScoreCard(TextStyle textStyle, pz2 sliderState, int otherFactor, int maxLines, boolean enabled, k75 scrollState, y85 selection, r00 fontFamily, Modifier modifier, Modifier leadingModifier, Modifier trailingModifier, Modifier focusFriendModifier, te0 style, s75 shape, boolean animated, ap5 colors, CoroutineScope contentPadding, Function1 content, un3 theme, Density callbacks) {
        this.textStyle = textStyle;
        this.sliderState = sliderState;
        this.singleLine = otherFactor != 0;
        this.minLines = otherFactor;
        this.maxLines = maxLines;
        this.enabled = enabled;
        this.scrollState = scrollState;
        this.selection = selection;
        this.fontFamily = fontFamily;
        this.modifier = modifier;
        this.leadingModifier = leadingModifier;
        this.trailingModifier = trailingModifier;
        this.centerModifier = focusFriendModifier;
        this.style = style;
        this.shape = shape;
        this.animated = animated;
        this.colors = colors;
        this.contentPadding = contentPadding;
        this.content = content;
        this.theme = theme;
        this.callbacks = callbacks;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int iIntValue = (Integer) obj2;
        // shouldExecute gets whether the low two flag bits differ from 2, plus bit 0; when it
        // returns false, the group is skipped to its end.
        if (composer.shouldExecute((iIntValue & 3) != 2, iIntValue & 1)) {
            pz2 layoutState = this.sliderState;
            float r = ((Dp) layoutState.g.getValue()).value;
            // A zero Dp becomes NaN only in the second argument: r=0 gives xq4.f(Modifier, 0,
            // NaN), while r=48 gives (48, 48).
            float f = Dp.equal(r, 0.0f) ? Float.NaN : r;
            Modifier modifierF = xq4.f(Modifier.Companion, r, f);
            int lines = this.minLines;
            int maxLines = this.maxLines;
            sy5.X(lines, maxLines);
            TextStyle textParams = this.textStyle;
            // The line-limit modifier is added only when the pair is not exactly
            // (1, Integer.MAX_VALUE).
            if (lines != 1 || maxLines != Integer.MAX_VALUE) {
                modifierF = modifierF.then(new ra2(textParams, lines, maxLines));
            }
            // The d2 callback is rebuilt only when a different layoutState instance arrives or the
            // slot still holds ir0.a; otherwise the stored one is reused.
            boolean zI = composer.changedInstance(layoutState);
            Object objQ = composer.rememberedValue();
            if (zI || objQ == ir0.a) {
                objQ = new d2(layoutState, (byte) 13);
                composer.updateRememberedValue(objQ);
            }
            Function0 onScroll = (Function0) objQ;
            k75 scrollState = this.scrollState;
            vr3 orientation = (vr3) scrollState.f.getValue();
            y85 selection = this.selection;
            long j = selection.b;
            int rangeDefault = y95.c;
            // Chooses the index by comparing the packed high and low halves with the last stored
            // pair. Previous (3,5) and new (2,5) give 2, new (3,8) gives 8, and an unchanged (3,5)
            // falls back to y95.g.
            int i2 = (int) (j >> 32);
            long j2 = scrollState.e;
            if (i2 == (int) (j2 >> 32)) {
                i2 = (int) (j & 4294967295L);
                if (i2 == (int) (j2 & 4294967295L)) {
                    i2 = y95.g(j);
                }
            }
            // Stored after the comparison so the next run compares against this selection.
            scrollState.e = selection.b;
            AnnotatedString text = selection.a;
            jd5 layoutText = zj5.a(this.fontFamily, text);
            int iOrdinal = orientation.ordinal();
            Modifier scrollModifier;
            // Ordinal 0 uses kl5 and ordinal 1 uses mb2; any other value calls ao0.c() and returns
            // null without drawing.
            if (iOrdinal != 0) {
                if (iOrdinal != 1) {
                    ao0.c();
                    return null;
                }
                scrollModifier = new mb2(scrollState, i2, layoutText, onScroll);
            } else {
                scrollModifier = new kl5(scrollState, i2, layoutText, onScroll);
            }
            // Modifier chains apply in order: sizing and the line limit come first, then
            // scrolling, the caller's modifier, the leading one, r85, the trailing one and the
            // center one.
            Modifier modifierT = sy5.x(zs3.a(modifierF)).then(scrollModifier).then(this.modifier).then(this.leadingModifier).then(new r85(textParams)).then(this.trailingModifier).then(this.centerModifier);
            te0 style = this.style;
            oq.m(b16.f(modifierT, style), x93.J(1412697320, new ju(this.shape, layoutState, this.animated, this.colors, this.contentPadding, this.content, selection, this.theme, this.callbacks, style, maxLines), composer), composer, 48);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
