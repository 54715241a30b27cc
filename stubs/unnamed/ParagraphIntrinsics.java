package unnamed;

import android.text.Layout;

import java.util.Collections;
import java.util.List;

/**
 * STAND-IN for Compose text's MultiParagraphIntrinsics as ParagraphLayout reads it: the whole
 * text (an AnnotatedString), one ParagraphIntrinsicInfo per paragraph, and the placeholders. The
 * code also reads a laid-out paragraph's layout helper under this name (TextLayoutWrapper
 * .getIntrinsics: text is then the android Layout), for the visible end of a line.
 */
public final class ParagraphIntrinsics {
    public final Object text;
    public final List infos;
    public final List placeholders;

    public ParagraphIntrinsics(Object text, List infos, List placeholders) {
        this.text = text;
        this.infos = infos;
        this.placeholders = placeholders;
    }

    /** The layout helper of a laid-out paragraph. */
    public ParagraphIntrinsics(Layout layout) {
        this(layout, Collections.emptyList(), Collections.emptyList());
    }

    /**
     * The visible end of the line from lineStart to lineEnd: lineEnd less the line's trailing
     * whitespace (of the layout's text).
     */
    public int getBoundedOffset(int lineEnd, int lineStart) {
        CharSequence chars = this.text instanceof Layout ? ((Layout) this.text).getText() : this.text.toString();
        int end = lineEnd;
        while (end > lineStart && Character.isWhitespace(chars.charAt(end - 1))) {
            end--;
        }
        return end;
    }
}
