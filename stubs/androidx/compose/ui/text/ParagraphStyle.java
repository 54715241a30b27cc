// Stand-in for Compose UI's androidx.compose.ui.text.ParagraphStyle (Compose UI cannot be had
// here; see README "Stand-ins"): a paragraph's alignment, direction, line height and the rest, as
// an annotation over a range of an AnnotatedString. The stand-in's text layout reads none of it.
package androidx.compose.ui.text;

public final class ParagraphStyle implements AnnotatedString.Annotation {
    public final int textAlign;
    public final int textDirection;
    public final long lineHeight;
    public final Object textIndent;
    public final Object platformStyle;
    public final Object lineHeightStyle;
    public final int lineBreak;
    public final int hyphens;
    public final Object textMotion;

    public ParagraphStyle(int textAlign, int textDirection, long lineHeight, Object textIndent, Object platformStyle,
            Object lineHeightStyle, int lineBreak, int hyphens, Object textMotion) {
        this.textAlign = textAlign;
        this.textDirection = textDirection;
        this.lineHeight = lineHeight;
        this.textIndent = textIndent;
        this.platformStyle = platformStyle;
        this.lineHeightStyle = lineHeightStyle;
        this.lineBreak = lineBreak;
        this.hyphens = hyphens;
        this.textMotion = textMotion;
    }
}
