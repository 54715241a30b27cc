package unnamed;

import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Canvas;
import android.text.TextPaint;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;

/**
 * STAND-IN for Compose text's layout result as the text-link and text-field code read it
 * (PathLambda kind 28, SwitchLambda kind 7): the input it was laid out from, its paragraphs, the
 * outline of a range of characters, the box of one character, and the text painted in the input's
 * colour.
 */
public final class TextLayout {
    /** What was laid out. */
    public static final class Input {
        public final AnnotatedString text;
        public final TextStyle style;

        public Input(AnnotatedString text, TextStyle style) {
            this.text = text;
            this.style = style;
        }
    }

    public final Input input;
    public final ParagraphLayout paragraph;

    public TextLayout(Input input, ParagraphLayout paragraph) {
        this.input = input;
        this.paragraph = paragraph;
    }

    /** The outline of the characters from start to end, made of their boxes. */
    public PathSegment createPathSegment(int start, int end) {
        Path path = new Path();
        for (int i = start; i < end; i++) {
            TextPoint box = getTextPoint(i);
            path.addRect(new RectF(box.left, box.top, box.right, box.bottom), Path.Direction.CW);
        }
        return new PathSegment(path);
    }

    /** The outline of the characters from start to end, for drawing. */
    public android.graphics.Path pathForRange(int start, int end) {
        return createPathSegment(start, end).path;
    }

    /** Draws the text from the top left, in the style's colour (black when unspecified). */
    public void paint(Canvas canvas) {
        TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        long color = this.input.style == null ? Color.Unspecified : this.input.style.getColor();
        paint.setColor(color == Color.Unspecified ? 0xFF000000 : Color.toArgb(color));
        String text = this.input.text.text;
        canvas.drawText(text, 0, text.length(), 0f, -paint.ascent(), paint);
    }

    /** The box of the character at offset. */
    public TextPoint getTextPoint(int offset) {
        float[] box = new float[4];
        this.paragraph.fillBoundingBoxes(androidx.compose.ui.text.TextRange.pack(offset, offset + 1), box);
        return new TextPoint(box[0], box[1], box[2], box[3]);
    }
}
