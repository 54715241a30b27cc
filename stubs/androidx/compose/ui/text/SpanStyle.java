// Stand-in for Compose UI's androidx.compose.ui.text.SpanStyle (Compose UI cannot be had here; see
// README "Stand-ins"): the character-level style of a text or of a range of it. Colors are packed
// Color longs, sizes packed TextUnit longs; an unspecified value leaves the style below in force.
package androidx.compose.ui.text;

import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.font.FontSynthesis;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.BaselineShift;
import androidx.compose.ui.text.style.TextDecoration;
import androidx.compose.ui.unit.TextUnit;
import java.util.Objects;

/**
 * Holds the character style of a text or of a range of it, and merge puts another style's
 * specified values over this one. Unlike Compose's SpanStyle, this stub keeps no
 * textGeometricTransform, localeList, shadow, brush, alpha, drawStyle or platform style, so
 * equals, hashCode and merge never see them.
 */
public final class SpanStyle implements AnnotatedString.Annotation {
    private final long color;
    private final long fontSize;
    private final FontWeight fontWeight;
    private final FontStyle fontStyle;
    private final FontSynthesis fontSynthesis;
    private final FontFamily fontFamily;
    private final String fontFeatureSettings;
    private final long letterSpacing;
    private final BaselineShift baselineShift;
    private final long background;
    private final TextDecoration textDecoration;

    public SpanStyle(long color, long fontSize, FontWeight fontWeight, FontStyle fontStyle, FontSynthesis fontSynthesis,
            FontFamily fontFamily, String fontFeatureSettings, long letterSpacing, BaselineShift baselineShift,
            long background, TextDecoration textDecoration) {
        this.color = color;
        this.fontSize = fontSize;
        this.fontWeight = fontWeight;
        this.fontStyle = fontStyle;
        this.fontSynthesis = fontSynthesis;
        this.fontFamily = fontFamily;
        this.fontFeatureSettings = fontFeatureSettings;
        this.letterSpacing = letterSpacing;
        this.baselineShift = baselineShift;
        this.background = background;
        this.textDecoration = textDecoration;
    }

    /**
     * The constructor with defaults as the code calls it: bit i of mask set means the i-th argument
     * was left out (textGeometricTransform, localeList and shadow are not drawn by the stand-in).
     */
    public SpanStyle(long color, long fontSize, FontWeight fontWeight, FontStyle fontStyle, FontSynthesis fontSynthesis,
            FontFamily fontFamily, String fontFeatureSettings, long letterSpacing, BaselineShift baselineShift,
            Object textGeometricTransform, Object localeList, long background, TextDecoration textDecoration,
            Object shadow, int mask) {
        // Bits 0x200, 0x400 and 0x2000 are never read, and the textGeometricTransform, localeList
        // and shadow arguments are dropped whatever the mask, whereas Compose keeps them in the
        // style.
        this((mask & 1) != 0 ? Color.Unspecified : color, (mask & 2) != 0 ? TextUnit.Unspecified : fontSize,
                (mask & 4) != 0 ? null : fontWeight, (mask & 8) != 0 ? null : fontStyle,
                (mask & 0x10) != 0 ? null : fontSynthesis, (mask & 0x20) != 0 ? null : fontFamily,
                (mask & 0x40) != 0 ? null : fontFeatureSettings, (mask & 0x80) != 0 ? TextUnit.Unspecified : letterSpacing,
                (mask & 0x100) != 0 ? null : baselineShift, (mask & 0x800) != 0 ? Color.Unspecified : background,
                (mask & 0x1000) != 0 ? null : textDecoration);
    }

    public long getColor() {
        return this.color;
    }

    public long getFontSize() {
        return this.fontSize;
    }

    public FontWeight getFontWeight() {
        return this.fontWeight;
    }

    public FontStyle getFontStyle() {
        return this.fontStyle;
    }

    public FontSynthesis getFontSynthesis() {
        return this.fontSynthesis;
    }

    public FontFamily getFontFamily() {
        return this.fontFamily;
    }

    public String getFontFeatureSettings() {
        return this.fontFeatureSettings;
    }

    public long getLetterSpacing() {
        return this.letterSpacing;
    }

    public BaselineShift getBaselineShift() {
        return this.baselineShift;
    }

    public long getBackground() {
        return this.background;
    }

    public TextDecoration getTextDecoration() {
        return this.textDecoration;
    }

    /** This style with the values other specifies put over it. */
    public SpanStyle merge(SpanStyle other) {
        if (other == null) {
            return this;
        }
        return new SpanStyle(Color.isSpecified(other.color) ? other.color : this.color,
                TextUnit.isUnspecified(other.fontSize) ? this.fontSize : other.fontSize,
                other.fontWeight != null ? other.fontWeight : this.fontWeight,
                other.fontStyle != null ? other.fontStyle : this.fontStyle,
                other.fontSynthesis != null ? other.fontSynthesis : this.fontSynthesis,
                other.fontFamily != null ? other.fontFamily : this.fontFamily,
                other.fontFeatureSettings != null ? other.fontFeatureSettings : this.fontFeatureSettings,
                TextUnit.isUnspecified(other.letterSpacing) ? this.letterSpacing : other.letterSpacing,
                other.baselineShift != null ? other.baselineShift : this.baselineShift,
                Color.isSpecified(other.background) ? other.background : this.background,
                other.textDecoration != null ? other.textDecoration : this.textDecoration);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SpanStyle)) {
            return false;
        }
        SpanStyle s = (SpanStyle) other;
        return s.color == this.color && s.fontSize == this.fontSize && Objects.equals(s.fontWeight, this.fontWeight)
                && Objects.equals(s.fontStyle, this.fontStyle) && Objects.equals(s.fontSynthesis, this.fontSynthesis)
                && Objects.equals(s.fontFamily, this.fontFamily)
                && Objects.equals(s.fontFeatureSettings, this.fontFeatureSettings) && s.letterSpacing == this.letterSpacing
                && Objects.equals(s.baselineShift, this.baselineShift) && s.background == this.background
                && Objects.equals(s.textDecoration, this.textDecoration);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.color, this.fontSize, this.fontWeight, this.fontStyle, this.fontSynthesis, this.fontFamily,
                this.fontFeatureSettings, this.letterSpacing, this.baselineShift, this.background, this.textDecoration);
    }
}
