/*
 * Measures a CharSequence's single-line width with a TextPaint, computing each piece lazily and
 * caching it. getMetrics computes BoringLayout metrics once. getStrippedText caches a copy with
 * non-metric CharacterStyle spans removed. measureWidth uses the metrics width when the text is
 * boring and the ceiled desired width of the stripped text otherwise. It then adds 0.5 for certain
 * spans or letter spacing and caches the result, with NaN meaning not yet measured.
 */
package unnamed;

import android.os.Build;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.MetricAffectingSpan;

public final class TextMeasurer {
    public final TextPaint paint;
    /**
     * Passed to TextDirections.heuristicFor to choose the direction heuristic.
     */
    public final byte direction;
    public BoringLayout.Metrics metrics;
    public CharSequence cachedText;
    public float width;
    /**
     * A separate flag is needed because null is a valid, cacheable metrics result.
     */
    public boolean metricsComputed;
    public float intrinsicWidth;
    public final CharSequence text;

    public TextMeasurer(CharSequence charSequence, TextPaint textPaint, int i) {
        this.text = charSequence;
        this.paint = textPaint;
        this.direction = (byte)i;
        // NaN marks both widths as not yet computed, since 0 can be a real width.
        this.width = Float.NaN;
        this.intrinsicWidth = Float.NaN;
    }

    public final BoringLayout.Metrics getMetrics() {
        if (!this.metricsComputed) {
            CharSequence charSequence = this.text;
            TextDirectionHeuristic textDirectionHeuristic = TextDirections.heuristicFor(this.direction);
            TextPaint textPaint = this.paint;
            // From API 33, TextLayoutFactory.isBoring decides. Earlier, text judged right-to-left
            // gets null metrics without calling BoringLayout.
            BoringLayout.Metrics metrics = Build.VERSION.SDK_INT >= 33 ? TextLayoutFactory.isBoring(charSequence, textPaint, textDirectionHeuristic) : !textDirectionHeuristic.isRtl(charSequence, 0, charSequence.length()) ? BoringLayout.isBoring(charSequence, textPaint, null /*fm*/) : null;
            this.metrics = metrics;
            this.metricsComputed = true;
        }
        return this.metrics;
    }

    // Removes spans that do not affect metrics, so only metric-relevant styling is measured.
    public final CharSequence getStrippedText() {
        // Cached after the first call, so later calls return the same object.
        CharSequence charSequence = this.cachedText;
        if (charSequence == null) {
            charSequence = this.text;
            if (charSequence instanceof Spanned) {
                if (ResourceCloser.hasSpan((Spanned)charSequence, CharacterStyle.class)) {
                    CharacterStyle[] characterStyleArr = ((Spanned)charSequence).getSpans(0, charSequence.length(), CharacterStyle.class);
                    if (characterStyleArr != null && characterStyleArr.length != 0) {
                        SpannableString spannableLazy = null;
                        for (CharacterStyle characterStyle : characterStyleArr) {
                            // Only spans that do not affect metrics are removed.
                            if (!(characterStyle instanceof MetricAffectingSpan)) {
                                // The copy is made at the first removal, so text with nothing to
                                // strip is returned as the original object.
                                if (spannableLazy == null) {
                                    spannableLazy = new SpannableString(charSequence);
                                }
                                spannableLazy.removeSpan(characterStyle);
                            }
                        }
                        if (spannableLazy != null) {
                            charSequence = spannableLazy;
                        }
                    }
                }
            }
            this.cachedText = charSequence;
        } else {
            charSequence.getClass();
        }
        return charSequence;
    }

    public final float measureWidth() {
        if (!Float.isNaN(this.width)) {
            return this.width;
        }
        BoringLayout.Metrics metrics = getMetrics();
        // -1 flags non-boring text, which falls back to the desired-width path.
        float f2 = metrics != null ? metrics.width : -1.0f;
        TextPaint textPaint = this.paint;
        if (f2 < 0.0f) {
            int length = getStrippedText().length();
            // Rounds up, so a desired width of 12.3 becomes 13.0.
            f2 = (float) Math.ceil(Layout.getDesiredWidth(getStrippedText(), 0, length, textPaint));
        }
        // Nonzero widths gain 0.5 when the text has a FontSpanMarker or ScaleSpanMarker span, or
        // the paint has letter spacing. Example: 13.0 becomes 13.5.
        if ((f2 != 0.0f) && (((this.text instanceof Spanned) && (ResourceCloser.hasSpan((Spanned)this.text, FontSpanMarker.class) || ResourceCloser.hasSpan((Spanned)this.text, ScaleSpanMarker.class))) || (textPaint.getLetterSpacing() != 0.0f))) {
            f2 += 0.5f;
        }
        // Later calls return this cached value without measuring again.
        this.width = f2;
        return f2;
    }
}
