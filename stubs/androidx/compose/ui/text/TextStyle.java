// Stand-in for Compose UI's androidx.compose.ui.text.TextStyle (Compose UI cannot be had here; see
// README "Stand-ins"): the style of a whole text, its character style (a SpanStyle) plus alignment
// and line height.
package androidx.compose.ui.text;

import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.unit.TextUnit;
import java.util.Objects;

public final class TextStyle {
    /** No value given: every text style starts from it. */
    public static final TextStyle Default = new TextStyle(new SpanStyle(Color.Unspecified, TextUnit.Unspecified, null,
            null, null, null, null, TextUnit.Unspecified, null, Color.Unspecified, null), TextAlign.Unspecified,
            TextUnit.Unspecified);

    private final SpanStyle spanStyle;
    private final int textAlign;
    private final long lineHeight;

    public TextStyle(SpanStyle spanStyle, int textAlign, long lineHeight) {
        this.spanStyle = spanStyle;
        this.textAlign = textAlign;
        this.lineHeight = lineHeight;
    }

    /**
     * The constructor with defaults in the shape the code calls it: color, fontSize, fontWeight,
     * letterSpacing, background, textAlign, textDirection, lineHeight, textIndent; bit i of mask
     * set means the argument at the i-th place of the full parameter list (color 0, fontSize 1,
     * fontWeight 2, letterSpacing 7, background 11, textAlign 15, textDirection 16, lineHeight 17,
     * textIndent 18) was left out. Text direction and indent follow the layout direction here.
     */
    public TextStyle(long color, long fontSize, FontWeight fontWeight, long letterSpacing, long background, int textAlign,
            int textDirection, long lineHeight, Object textIndent, int mask) {
        this(new SpanStyle((mask & 1) != 0 ? Color.Unspecified : color, (mask & 2) != 0 ? TextUnit.Unspecified : fontSize,
                (mask & 4) != 0 ? null : fontWeight, null, null, null, null,
                (mask & 0x80) != 0 ? TextUnit.Unspecified : letterSpacing, null,
                (mask & 0x800) != 0 ? Color.Unspecified : background, null),
                (mask & 0x8000) != 0 ? TextAlign.Unspecified : textAlign,
                (mask & 0x20000) != 0 ? TextUnit.Unspecified : lineHeight);
    }

    public SpanStyle toSpanStyle() {
        return this.spanStyle;
    }

    public long getColor() {
        return this.spanStyle.getColor();
    }

    public long getFontSize() {
        return this.spanStyle.getFontSize();
    }

    public FontWeight getFontWeight() {
        return this.spanStyle.getFontWeight();
    }

    public FontStyle getFontStyle() {
        return this.spanStyle.getFontStyle();
    }

    public FontFamily getFontFamily() {
        return this.spanStyle.getFontFamily();
    }

    public long getLetterSpacing() {
        return this.spanStyle.getLetterSpacing();
    }

    public int getTextAlign() {
        return this.textAlign;
    }

    public long getLineHeight() {
        return this.lineHeight;
    }

    /** This style with the values other specifies put over it. */
    public TextStyle merge(TextStyle other) {
        if (other == null || other == Default) {
            return this;
        }
        return new TextStyle(this.spanStyle.merge(other.spanStyle),
                other.textAlign != TextAlign.Unspecified ? other.textAlign : this.textAlign,
                TextUnit.isUnspecified(other.lineHeight) ? this.lineHeight : other.lineHeight);
    }

    /** This style with a character style put over it. */
    public TextStyle merge(SpanStyle other) {
        return new TextStyle(this.spanStyle.merge(other), this.textAlign, this.lineHeight);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TextStyle)) {
            return false;
        }
        TextStyle s = (TextStyle) other;
        return s.spanStyle.equals(this.spanStyle) && s.textAlign == this.textAlign && s.lineHeight == this.lineHeight;
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.spanStyle, this.textAlign, this.lineHeight);
    }
}
