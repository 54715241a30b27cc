// Stand-in for Compose UI's androidx.compose.ui.text.TextLayoutResult (Compose UI cannot be had
// here; see README "Stand-ins"): a measured text, its size and lines.
package androidx.compose.ui.text;

import androidx.compose.ui.text.android.TextLayout;
import androidx.compose.ui.unit.IntSize;

public final class TextLayoutResult {
    private final AnnotatedString text;
    private final TextStyle style;
    private final TextLayout layout;
    private final long size;
    private final long constraints;

    TextLayoutResult(AnnotatedString text, TextStyle style, TextLayout layout, long size, long constraints) {
        this.text = text;
        this.style = style;
        this.layout = layout;
        this.size = size;
        this.constraints = constraints;
    }

    public AnnotatedString getText() {
        return this.text;
    }

    public TextStyle getStyle() {
        return this.style;
    }

    /** The Constraints the text was measured under. */
    public long getConstraints() {
        return this.constraints;
    }

    /** The packed IntSize the text takes. */
    public long getSize() {
        return this.size;
    }

    public int getLineCount() {
        return this.layout.getLineCount();
    }

    public float getLineTop(int line) {
        return this.layout.getLineTop(line);
    }

    public float getLineBottom(int line) {
        return this.layout.getLineBottom(line);
    }

    public float getFirstBaseline() {
        return this.layout.getLineCount() == 0 ? 0f : this.layout.getLineBaseline(0);
    }

    public float getLastBaseline() {
        return this.layout.getLineCount() == 0 ? 0f : this.layout.getLineBaseline(this.layout.getLineCount() - 1);
    }

    /** Whether lines were cut by maxLines or the text is larger than its size. */
    public boolean getHasVisualOverflow() {
        return this.layout.getDidExceedMaxLines() || this.layout.getWidth() > IntSize.getWidth(this.size)
                || this.layout.getHeight() > IntSize.getHeight(this.size);
    }

    public TextLayout getTextLayout$ui_text() {
        return this.layout;
    }

    /** The line at a vertical position (pixels from the top), clamped to the lines. */
    public int getLineForVerticalPosition(float vertical) {
        return this.layout.getLayout().getLineForVertical((int) vertical);
    }

    /** The line holding a character offset (android Layout's line lookup). */
    public int getLineForOffset(int offset) {
        return this.layout.getLayout().getLineForOffset(offset);
    }

    public float getLineLeft(int line) {
        return this.layout.getLayout().getLineLeft(line);
    }

    public float getLineRight(int line) {
        return this.layout.getLayout().getLineRight(line);
    }

    /** The outline of the text between two offsets (android Layout's selection path). */
    public androidx.compose.ui.graphics.Path getPathForRange(int start, int end) {
        android.graphics.Path path = new android.graphics.Path();
        this.layout.getLayout().getSelectionPath(start, end, path);
        return new androidx.compose.ui.graphics.AndroidPath(path);
    }
}
