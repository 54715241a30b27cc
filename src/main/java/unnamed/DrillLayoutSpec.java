package unnamed;

import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.SpanStyle;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.ui.text.TextMeasurer;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.TextUnit;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.ui.graphics.Color;

/**
 * The app's text measurer (Compose's TextMeasurer, remembered by DrillLayoutProvider): the metrics
 * of a line of text at a size (dp, as the app's SizeResolver gives it) and weight.
 */
public final class DrillLayoutSpec {
    public final TextMeasurer measurer;
    public final Density density;

    public DrillLayoutSpec(TextMeasurer measurer, Density density) {
        this.measurer = measurer;
        this.density = density;
    }

    /** One line's metrics: extra is the height (dp) one more line of this text adds. */
    public final LineMetrics textMetrics(float fontSize, FontWeight fontWeight) {
        TextStyle style = new TextStyle(new SpanStyle(Color.Unspecified, TextUnitKt.getSp(fontSize / this.density.getFontScale()),
                fontWeight, null, null, null, null, TextUnit.Unspecified, null, Color.Unspecified, null), androidx.compose.ui.text.style.TextAlign.Unspecified, TextUnit.Unspecified);
        TextLayoutResult layout = this.measurer.measure(new AnnotatedString("A"), style, 1, true, 1, 1, androidx.compose.ui.unit.Constraints.create(0, androidx.compose.ui.unit.Constraints.Infinity, 0, androidx.compose.ui.unit.Constraints.Infinity));
        return new LineMetrics((layout.getLineBottom(0) - layout.getLineTop(0)) / this.density.getDensity());
    }

    /** The width (dp) of text in one line at the size (dp) and weight (the slider's number field). */
    public final float measure(String text, float fontSize, FontWeight fontWeight) {
        return androidx.compose.ui.unit.IntSize.getWidth(layoutLine(text, fontSize, fontWeight).getSize()) / this.density.getDensity();
    }

    /** text laid out in one line at the size (dp) and weight. */
    private TextLayoutResult layoutLine(String text, float fontSize, FontWeight fontWeight) {
        TextStyle style = new TextStyle(new SpanStyle(Color.Unspecified, TextUnitKt.getSp(fontSize / this.density.getFontScale()),
                fontWeight, null, null, null, null, TextUnit.Unspecified, null, Color.Unspecified, null), androidx.compose.ui.text.style.TextAlign.Unspecified, TextUnit.Unspecified);
        return this.measurer.measure(new AnnotatedString(text), style, 1, false, 1, 1, androidx.compose.ui.unit.Constraints.create(0, androidx.compose.ui.unit.Constraints.Infinity, 0, androidx.compose.ui.unit.Constraints.Infinity));
    }

    /** The size (dp, packed as DpSize) of text in one line at the size (dp) and weight (the leaderboard header's title). */
    public final long measureText(String text, float fontSize, FontWeight fontWeight) {
        long size = layoutLine(text, fontSize, fontWeight).getSize();
        return androidx.compose.ui.unit.DpSize.pack(androidx.compose.ui.unit.IntSize.getWidth(size) / this.density.getDensity(),
                androidx.compose.ui.unit.IntSize.getHeight(size) / this.density.getDensity());
    }

    /** A line's metrics. */
    public static final class LineMetrics {
        public final float extra;

        public LineMetrics(float extra) {
            this.extra = extra;
        }
    }
}
