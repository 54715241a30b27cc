// Stand-in for Compose Foundation's
// androidx.compose.foundation.text.modifiers.MultiParagraphLayoutCache (Compose UI cannot be had
// here; see README "Stand-ins"): the measured text of a text node, measured again only when the
// text, its style or the constraints, density or direction change.
package androidx.compose.foundation.text.modifiers;

import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.ui.text.TextMeasurer;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

public final class MultiParagraphLayoutCache {
    private AnnotatedString text;
    private TextStyle style;
    private FontFamily.Resolver fontFamilyResolver;
    private int overflow;
    private boolean softWrap;
    private int maxLines;
    private int minLines;
    private TextLayoutResult layoutResult;
    private float density = Float.NaN;
    private float fontScale = Float.NaN;
    private LayoutDirection layoutDirection;

    public MultiParagraphLayoutCache(AnnotatedString text, TextStyle style, FontFamily.Resolver fontFamilyResolver,
            int overflow, boolean softWrap, int maxLines, int minLines) {
        update(text, style, fontFamilyResolver, overflow, softWrap, maxLines, minLines);
    }

    /** Takes new parameters; returns whether they change the layout. */
    public boolean update(AnnotatedString text, TextStyle style, FontFamily.Resolver fontFamilyResolver, int overflow,
            boolean softWrap, int maxLines, int minLines) {
        boolean changed = !text.equals(this.text) || !style.equals(this.style)
                || fontFamilyResolver != this.fontFamilyResolver || overflow != this.overflow
                || softWrap != this.softWrap || maxLines != this.maxLines || minLines != this.minLines;
        this.text = text;
        this.style = style;
        this.fontFamilyResolver = fontFamilyResolver;
        this.overflow = overflow;
        this.softWrap = softWrap;
        this.maxLines = maxLines;
        this.minLines = minLines;
        if (changed) {
            this.layoutResult = null;
        }
        return changed;
    }

    public int getOverflow() {
        return this.overflow;
    }

    /** The text measured within constraints, at the density and direction given. */
    public TextLayoutResult layoutWithConstraints(long constraints, Density density, LayoutDirection layoutDirection) {
        TextLayoutResult result = this.layoutResult;
        if (result == null || result.getConstraints() != constraints || density.getDensity() != this.density
                || density.getFontScale() != this.fontScale || layoutDirection != this.layoutDirection) {
            TextMeasurer measurer = new TextMeasurer(this.fontFamilyResolver, density, layoutDirection);
            result = measurer.measure(this.text, this.style, this.overflow, this.softWrap, this.maxLines, this.minLines,
                    constraints);
            this.layoutResult = result;
            this.density = density.getDensity();
            this.fontScale = density.getFontScale();
            this.layoutDirection = layoutDirection;
        }
        return result;
    }

    /** The last measured text; null before the first measure pass. */
    public TextLayoutResult getTextLayoutResult() {
        return this.layoutResult;
    }
}
