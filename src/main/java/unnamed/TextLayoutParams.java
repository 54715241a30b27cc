/*
 * Value object for text layout settings: a paint, a text direction, a break strategy and a
 * hyphenation frequency. It can be built from those parts or from a platform
 * PrecomputedText.Params. equals and hashCode compare the paint by its text attributes, not by
 * identity, so two params built on different TextPaint objects with the same settings are equal.
 * toString prints the same attributes, plus font variation settings on API 26 and above.
 */
package unnamed;

import android.graphics.Paint;
import android.os.Build;
import android.text.PrecomputedText;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;

import java.util.Objects;

public final class TextLayoutParams {
    public final TextPaint paint;
    public final TextDirectionHeuristic direction;
    public final int breakStrategy;
    public final int hyphenationFrequency;

    public TextLayoutParams(TextPaint textPaint, TextDirectionHeuristic textDirectionHeuristic, int breakStrategy, int hyphenationFrequency) {
        if (Build.VERSION.SDK_INT >= 29) {
            new PrecomputedText.Params.Builder(textPaint).setBreakStrategy(breakStrategy).setHyphenationFrequency(hyphenationFrequency).setTextDirection(textDirectionHeuristic).build();
        }
        // The fields keep the given objects themselves, not copies, so later changes to textPaint
        // show up in comparisons.
        this.paint = textPaint;
        this.direction = textDirectionHeuristic;
        this.breakStrategy = breakStrategy;
        this.hyphenationFrequency = hyphenationFrequency;
    }

    /**
     * Reads the four settings back out of the platform Params through ParamsAccessor.
     */
    public TextLayoutParams(PrecomputedText.Params params) {
        this.paint = ParamsAccessor.paint(params);
        this.direction = ParamsAccessor.direction(params);
        this.breakStrategy = ParamsAccessor.breakStrategy(params);
        this.hyphenationFrequency = ParamsAccessor.hyphenationFrequency(params);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TextLayoutParams)) {
            return false;
        }
        TextLayoutParams textLayoutParams = (TextLayoutParams) obj;
        Paint other = textLayoutParams.paint;
        // Compares the paints attribute by attribute: size, scale, skew, letter spacing, font
        // feature settings (compared with TextUtils.equals, which allows null) and flags. The
        // first mismatch returns false.
        if (this.breakStrategy != textLayoutParams.breakStrategy || this.hyphenationFrequency != textLayoutParams.hyphenationFrequency || this.paint.getTextSize() != other.getTextSize() || this.paint.getTextScaleX() != other.getTextScaleX() || this.paint.getTextSkewX() != other.getTextSkewX() || this.paint.getLetterSpacing() != other.getLetterSpacing() || !TextUtils.equals(this.paint.getFontFeatureSettings(), other.getFontFeatureSettings()) || this.paint.getFlags() != other.getFlags()) {
            return false;
        }
        if (this.paint.isElegantTextHeight() != other.isElegantTextHeight()) {
            return false;
        }
        // Locale lists are compared by their contents.
        if (!this.paint.getTextLocales().equals(other.getTextLocales())) {
            return false;
        }
        // Typefaces are compared with equals, and two null typefaces count as equal.
        if (this.paint.getTypeface() == null) {
            if (other.getTypeface() != null) {
                return false;
            }
        } else if (!this.paint.getTypeface().equals(other.getTypeface())) {
            return false;
        }
        // Text direction heuristics are compared by reference.
        return this.direction == textLayoutParams.direction;
    }

    @Override
    public final int hashCode() {
        // Hashes the attributes that equals compares except font feature settings. Leaving one out
        // still gives equal params equal hashes.
        Object[] objArr = new Object[11];
        objArr[0] = Float.valueOf(this.paint.getTextSize());
        objArr[1] = Float.valueOf(this.paint.getTextScaleX());
        objArr[2] = Float.valueOf(this.paint.getTextSkewX());
        objArr[3] = Float.valueOf(this.paint.getLetterSpacing());
        objArr[4] = Integer.valueOf(this.paint.getFlags());
        objArr[5] = this.paint.getTextLocales();
        objArr[6] = this.paint.getTypeface();
        objArr[7] = Boolean.valueOf(this.paint.isElegantTextHeight());
        objArr[8] = this.direction;
        objArr[9] = Integer.valueOf(this.breakStrategy);
        objArr[10] = Integer.valueOf(this.hyphenationFrequency);
        return Objects.hash(objArr);
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("{");
        stringBuilder.append("textSize=" + this.paint.getTextSize());
        stringBuilder.append(", textScaleX=" + this.paint.getTextScaleX());
        stringBuilder.append(", textSkewX=" + this.paint.getTextSkewX());
        stringBuilder.append(", letterSpacing=" + this.paint.getLetterSpacing());
        stringBuilder.append(", elegantTextHeight=" + this.paint.isElegantTextHeight());
        stringBuilder.append(", textLocale=" + this.paint.getTextLocales());
        stringBuilder.append(", typeface=" + this.paint.getTypeface());
        // Variation settings are printed only on API 26 and above. They are not part of equals or
        // hashCode.
        if (Build.VERSION.SDK_INT >= 26) {
            stringBuilder.append(", variationSettings=" + FontVariation.settingsOf(this.paint));
        }
        stringBuilder.append(", textDir=" + this.direction);
        stringBuilder.append(", breakStrategy=" + this.breakStrategy);
        stringBuilder.append(", hyphenationFrequency=" + this.hyphenationFrequency);
        stringBuilder.append("}");
        return stringBuilder.toString();
    }
}
