package unnamed;

import android.text.Layout;

/** STAND-IN: Compose text's wrapper of an android Layout (TextLayout): the layout and line ends. */
public final class TextLayoutWrapper {
    public final Layout layout;

    public TextLayoutWrapper(Layout layout) {
        this.layout = layout;
    }

    /** The end offset of the line. */
    public int getLineEndOffset(int line) {
        return this.layout.getLineEnd(line);
    }
}
