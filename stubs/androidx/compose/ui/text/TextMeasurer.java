// Stand-in for Compose UI's androidx.compose.ui.text.TextMeasurer (Compose UI cannot be had here;
// see README "Stand-ins"): measures text with Android's TextPaint and StaticLayout.
package androidx.compose.ui.text;

import android.text.TextPaint;
import androidx.compose.ui.text.android.TextLayout;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.unit.Constraints;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.IntSize;
import androidx.compose.ui.unit.LayoutDirection;

public final class TextMeasurer {
    private final FontFamily.Resolver fontFamilyResolver;
    private final Density density;
    private final LayoutDirection layoutDirection;

    public TextMeasurer(FontFamily.Resolver fontFamilyResolver, Density density, LayoutDirection layoutDirection) {
        this.fontFamilyResolver = fontFamilyResolver;
        this.density = density;
        this.layoutDirection = layoutDirection;
    }

    /**
     * Lays the text out within constraints. The width is the text's own (its longest line) kept
     * within the constraints; without softWrap (and without an ellipsis) lines are not broken.
     * maxLines cuts the lines, minLines sets the least height in lines.
     */
    public TextLayoutResult measure(AnnotatedString text, TextStyle style, int overflow, boolean softWrap, int maxLines,
            int minLines, long constraints) {
        TextPaint paint = TextLayout.paint(style, this.density, this.fontFamilyResolver);
        CharSequence spanned = TextLayout.spanned(text, style, this.density, this.fontFamilyResolver);
        int intrinsic = (int) Math.ceil(TextLayout.maxIntrinsicWidth(spanned, paint));
        boolean wraps = softWrap || overflow == androidx.compose.ui.text.style.TextOverflow.Ellipsis;
        int maxWidth = wraps && Constraints.hasBoundedWidth(constraints) ? Constraints.maxWidth(constraints)
                : Constraints.Infinity;
        int minWidth = Constraints.minWidth(constraints);
        int width = minWidth == maxWidth ? maxWidth : Math.max(minWidth, Math.min(intrinsic, maxWidth));
        int lines = wraps ? maxLines : 1;
        TextLayout layout = TextLayout.create(spanned, paint, width, style, this.layoutDirection, this.density, overflow,
                lines);
        float height = layout.getHeight();
        if (minLines > 1 && layout.getLineCount() < minLines) {
            TextPaint.FontMetrics metrics = paint.getFontMetrics();
            float lineHeight = layout.getLineCount() > 0 ? layout.getLineBottom(0) - layout.getLineTop(0)
                    : metrics.descent - metrics.ascent;
            height = Math.max(height, lineHeight * minLines);
        }
        long size = IntSize.pack(Constraints.constrainWidth(constraints, width),
                Constraints.constrainHeight(constraints, (int) Math.ceil(height)));
        return new TextLayoutResult(text, style, layout, size, constraints);
    }
}
