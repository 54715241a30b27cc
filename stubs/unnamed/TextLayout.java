package unnamed;

import android.graphics.Path;
import android.graphics.RectF;
import androidx.compose.ui.text.AnnotatedString;

/**
 * STAND-IN for Compose text's layout result as the text-link code reads it (PathLambda kind 28):
 * the input it was laid out from, its paragraphs, the outline of a range of characters and the
 * box of one character.
 */
public final class TextLayout {
    /** What was laid out. */
    public static final class Input {
        public final AnnotatedString text;

        public Input(AnnotatedString text) {
            this.text = text;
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

    /** The box of the character at offset. */
    public TextPoint getTextPoint(int offset) {
        float[] box = new float[4];
        this.paragraph.fillBoundingBoxes(androidx.compose.ui.text.TextRange.pack(offset, offset + 1), box);
        return new TextPoint(box[0], box[1], box[2], box[3]);
    }
}
