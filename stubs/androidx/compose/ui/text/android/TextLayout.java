// Stand-in for Compose UI's androidx.compose.ui.text.android.TextLayout (Compose UI cannot be had
// here; see README "Stand-ins"): lays out an annotated string with Android's TextPaint and
// StaticLayout, its span styles turned into Android spans.
package androidx.compose.ui.text.android;

import android.graphics.Typeface;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.LineHeightSpan;
import android.text.style.MetricAffectingSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.UnderlineSpan;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.SpanStyle;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.font.FontSynthesis;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.text.style.TextDecoration;
import androidx.compose.ui.text.style.TextOverflow;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.ui.unit.TextUnit;

/**
 * Builds the paint, the span set and the StaticLayout for a text, and wraps the layout with the
 * number of lines shown. Compose's TextLayout takes the char sequence, paint and width in its
 * constructor and builds its layout there. This stub instead exposes static paint, spanned and
 * create helpers behind a private constructor.
 */
public final class TextLayout {
    /** The size text gets when its style gives none. */
    public static final float DEFAULT_FONT_SIZE_SP = 14f;

    private final Layout layout;
    private final int visibleLineCount;
    private final boolean didExceedMaxLines;

    private TextLayout(Layout layout, int visibleLineCount, boolean didExceedMaxLines) {
        this.layout = layout;
        this.visibleLineCount = visibleLineCount;
        this.didExceedMaxLines = didExceedMaxLines;
    }

    public Layout getLayout() {
        return this.layout;
    }

    public int getLineCount() {
        return this.visibleLineCount;
    }

    public boolean getDidExceedMaxLines() {
        return this.didExceedMaxLines;
    }

    public float getWidth() {
        return this.layout.getWidth();
    }

    /** The bottom of the last line shown. */
    public float getHeight() {
        return this.visibleLineCount == 0 ? 0f : this.layout.getLineBottom(this.visibleLineCount - 1);
    }

    public float getLineTop(int line) {
        return this.layout.getLineTop(line);
    }

    public float getLineBottom(int line) {
        return this.layout.getLineBottom(line);
    }

    public float getLineBaseline(int line) {
        return this.layout.getLineBaseline(line);
    }

    /** The width the text takes on one line per paragraph. */
    public static float maxIntrinsicWidth(CharSequence text, TextPaint paint) {
        float max = 0f;
        int start = 0;
        while (start <= text.length()) {
            int end = TextUtils.indexOf(text, '\n', start);
            if (end < 0) {
                end = text.length();
            }
            max = Math.max(max, Layout.getDesiredWidth(text, start, end, paint));
            start = end + 1;
        }
        return max;
    }

    /** The paint of the text's base style. */
    public static TextPaint paint(TextStyle style, Density density, FontFamily.Resolver resolver) {
        TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        paint.density = density.getDensity();
        long fontSize = style.getFontSize();
        float sizePx = TextUnit.isSp(fontSize) ? density.spToPx(TextUnit.getValue(fontSize))
                : TextUnit.isEm(fontSize) ? density.spToPx(DEFAULT_FONT_SIZE_SP) * TextUnit.getValue(fontSize)
                : density.spToPx(DEFAULT_FONT_SIZE_SP);
        paint.setTextSize(sizePx);
        long color = style.getColor();
        paint.setColor(Color.isSpecified(color) ? Color.toArgb(color) : android.graphics.Color.BLACK);
        paint.setTypeface(typeface(style.toSpanStyle(), resolver));
        long letterSpacing = style.getLetterSpacing();
        if (TextUnit.isEm(letterSpacing)) {
            paint.setLetterSpacing(TextUnit.getValue(letterSpacing));
        } else if (TextUnit.isSp(letterSpacing) && sizePx > 0f) {
            paint.setLetterSpacing(density.spToPx(TextUnit.getValue(letterSpacing)) / sizePx);
        }
        TextDecoration decoration = style.toSpanStyle().getTextDecoration();
        if (decoration != null) {
            paint.setUnderlineText(decoration.contains(TextDecoration.Underline));
            paint.setStrikeThruText(decoration.contains(TextDecoration.LineThrough));
        }
        // The base style's fontFeatureSettings is not put on the paint here, unlike Compose, which
        // sets it, so font features have no effect on the whole text.
        return paint;
    }

    static Typeface typeface(SpanStyle style, FontFamily.Resolver resolver) {
        if (resolver == null) {
            return Typeface.DEFAULT;
        }
        int fontStyle = style.getFontStyle() != null ? style.getFontStyle().value : FontStyle.Normal;
        int synthesis = style.getFontSynthesis() != null ? style.getFontSynthesis().value : FontSynthesis.All;
        return (Typeface) resolver.resolve(style.getFontFamily(), style.getFontWeight(), fontStyle, synthesis).getValue();
    }

    /** The text with its span styles as Android spans, over a paint of the base style. */
    public static CharSequence spanned(AnnotatedString text, TextStyle style, Density density,
            FontFamily.Resolver resolver) {
        if (text.annotations == null || text.getSpanStyles().isEmpty()) {
            return text.text;
        }
        SpannableString spannable = new SpannableString(text.text);
        // A span's letterSpacing and fontFeatureSettings are not turned into Android spans here,
        // unlike Compose. Such ranges therefore lay out with the base paint's values.
        for (AnnotatedString.Range<SpanStyle> range : text.getSpanStyles()) {
            SpanStyle span = range.item;
            int start = range.start;
            int end = range.end;
            if (start >= end) {
                continue;
            }
            int flags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;
            if (Color.isSpecified(span.getColor())) {
                spannable.setSpan(new ForegroundColorSpan(Color.toArgb(span.getColor())), start, end, flags);
            }
            long fontSize = span.getFontSize();
            if (TextUnit.isSp(fontSize)) {
                spannable.setSpan(new AbsoluteSizeSpan(Math.round(density.spToPx(TextUnit.getValue(fontSize)))), start, end,
                        flags);
            } else if (TextUnit.isEm(fontSize)) {
                spannable.setSpan(new RelativeSizeSpan(TextUnit.getValue(fontSize)), start, end, flags);
            }
            if (span.getFontWeight() != null || span.getFontStyle() != null || span.getFontFamily() != null) {
                SpanStyle resolved = style.toSpanStyle().merge(span);
                spannable.setSpan(new TypefaceChange(typeface(resolved, resolver)), start, end, flags);
            }
            if (Color.isSpecified(span.getBackground())) {
                spannable.setSpan(new BackgroundColorSpan(Color.toArgb(span.getBackground())), start, end, flags);
            }
            TextDecoration decoration = span.getTextDecoration();
            if (decoration != null) {
                if (decoration.contains(TextDecoration.Underline)) {
                    spannable.setSpan(new UnderlineSpan(), start, end, flags);
                }
                if (decoration.contains(TextDecoration.LineThrough)) {
                    spannable.setSpan(new StrikethroughSpan(), start, end, flags);
                }
            }
            if (span.getBaselineShift() != null) {
                spannable.setSpan(new BaselineShiftChange(span.getBaselineShift().multiplier), start, end, flags);
            }
        }
        return spannable;
    }

    /**
     * Lays the text out width pixels wide. maxLines cuts the lines shown; with an Ellipsis
     * overflow the last line shown ends in an ellipsis.
     */
    public static TextLayout create(CharSequence text, TextPaint paint, int width, TextStyle style,
            LayoutDirection layoutDirection, Density density, int overflow, int maxLines) {
        CharSequence laidOut = text;
        long lineHeight = style.getLineHeight();
        // Line height goes in as Android's LineHeightSpan.Standard over the whole text. Compose
        // applies its own line height span, which follows LineHeightStyle for trimming and for
        // placing the extra space; this stub ignores LineHeightStyle.
        if (TextUnit.isSp(lineHeight) || TextUnit.isEm(lineHeight)) {
            float px = TextUnit.isSp(lineHeight) ? density.spToPx(TextUnit.getValue(lineHeight))
                    : paint.getTextSize() * TextUnit.getValue(lineHeight);
            SpannableString withHeight = new SpannableString(text);
            withHeight.setSpan(new LineHeightSpan.Standard(Math.max(1, Math.round(px))), 0, text.length(),
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            laidOut = withHeight;
        }
        StaticLayout.Builder builder = StaticLayout.Builder.obtain(laidOut, 0, laidOut.length(), paint, Math.max(0, width))
                .setAlignment(alignment(style.getTextAlign(), layoutDirection))
                .setIncludePad(false)
                .setMaxLines(maxLines);
        if (style.getTextAlign() == TextAlign.Justify) {
            builder.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
        }
        if (overflow == TextOverflow.Ellipsis) {
            builder.setEllipsize(TextUtils.TruncateAt.END).setEllipsizedWidth(Math.max(0, width));
        }
        StaticLayout layout = builder.build();
        int lineCount = layout.getLineCount();
        int visible = Math.min(lineCount, maxLines);
        boolean exceeded = lineCount > maxLines || (visible > 0 && layout.getEllipsisCount(visible - 1) > 0);
        return new TextLayout(layout, visible, exceeded);
    }

    private static Layout.Alignment alignment(int textAlign, LayoutDirection layoutDirection) {
        boolean rtl = layoutDirection == LayoutDirection.Rtl;
        switch (textAlign) {
            case TextAlign.Center:
                return Layout.Alignment.ALIGN_CENTER;
            case TextAlign.Left:
                return rtl ? Layout.Alignment.ALIGN_OPPOSITE : Layout.Alignment.ALIGN_NORMAL;
            case TextAlign.Right:
                return rtl ? Layout.Alignment.ALIGN_NORMAL : Layout.Alignment.ALIGN_OPPOSITE;
            case TextAlign.End:
                return Layout.Alignment.ALIGN_OPPOSITE;
            default:
                return Layout.Alignment.ALIGN_NORMAL;
        }
    }

    /** A range drawn in another typeface. */
    private static final class TypefaceChange extends MetricAffectingSpan {
        private final Typeface typeface;

        TypefaceChange(Typeface typeface) {
            this.typeface = typeface;
        }

        @Override
        public void updateDrawState(TextPaint paint) {
            paint.setTypeface(this.typeface);
        }

        @Override
        public void updateMeasureState(TextPaint paint) {
            paint.setTypeface(this.typeface);
        }
    }

    /** A range raised (or lowered, for a negative multiplier) by a part of the ascent. */
    private static final class BaselineShiftChange extends MetricAffectingSpan {
        private final float multiplier;

        BaselineShiftChange(float multiplier) {
            this.multiplier = multiplier;
        }

        @Override
        public void updateDrawState(TextPaint paint) {
            paint.baselineShift += (int) Math.ceil(paint.ascent() * this.multiplier);
        }

        @Override
        public void updateMeasureState(TextPaint paint) {
            paint.baselineShift += (int) Math.ceil(paint.ascent() * this.multiplier);
        }
    }
}
