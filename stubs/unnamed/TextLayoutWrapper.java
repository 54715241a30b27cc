package unnamed;

import android.text.Layout;
import android.text.TextUtils;

/**
 * STAND-IN: Compose text's wrapper of an android Layout (TextLayout): the layout, the lines shown
 * (at most maxLines), whether the text did not fit, its ellipsis, and line lookups.
 */
public final class TextLayoutWrapper {
    public final Layout layout;
    public final int lineCount;
    public final boolean didOverflow;
    public final TextUtils.TruncateAt ellipsize;
    /** The layout's top padding above the first line (none here). */
    public final int verticalOffset;

    public TextLayoutWrapper(Layout layout) {
        this(layout, Integer.MAX_VALUE, null);
    }

    public TextLayoutWrapper(Layout layout, int maxLines, TextUtils.TruncateAt ellipsize) {
        this.layout = layout;
        int lines = layout.getLineCount();
        this.lineCount = Math.min(lines, maxLines);
        this.ellipsize = ellipsize;
        this.didOverflow = lines > maxLines
                || (ellipsize != null && this.lineCount > 0 && layout.getEllipsisCount(this.lineCount - 1) > 0);
        this.verticalOffset = 0;
    }

    /** The end offset of the line. */
    public int getLineEndOffset(int line) {
        return this.layout.getLineEnd(line);
    }

    /** The end offset of the line (ParagraphLayout's name). */
    public int getLineEnd(int line) {
        return this.layout.getLineEnd(line);
    }

    /** The line holding offset (the name ParagraphLayout.getLineStartOffset calls it by). */
    public int getLineStart(int offset) {
        return this.layout.getLineForOffset(offset);
    }

    public float getLineLeft(int line) {
        return this.layout.getLineLeft(line);
    }

    public float getLineRight(int line) {
        return this.layout.getLineRight(line);
    }

    public float getLineTop(int line) {
        return this.layout.getLineTop(line) + this.verticalOffset;
    }

    public float getLineBottom(int line) {
        return this.layout.getLineBottom(line) + this.verticalOffset;
    }

    /** The line's horizontal padding before its text (none here). */
    public float getLineOffset(int line) {
        return 0.0F;
    }

    /** The laid-out text's helper for the visible end of a line. */
    public ParagraphIntrinsics getIntrinsics() {
        return new ParagraphIntrinsics(this.layout);
    }
}
