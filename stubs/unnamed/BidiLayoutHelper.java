package unnamed;

import android.text.Layout;
import java.text.Bidi;
import java.util.ArrayList;
import java.util.List;

/**
 * STAND-IN: Compose text's layout helper (LayoutHelper): the paragraphs of a layout's text (split
 * at line feeds) and their bidi analysis (null for a paragraph that needs none).
 */
public final class BidiLayoutHelper {
    public final Object layout;
    private final CharSequence text;
    private final List<Integer> paragraphEnds = new ArrayList<>();

    public BidiLayoutHelper(Layout layout) {
        this.layout = layout;
        this.text = layout.getText();
        for (int i = 0; i < this.text.length(); i++) {
            if (this.text.charAt(i) == '\n') {
                this.paragraphEnds.add(i + 1);
            }
        }
        if (this.paragraphEnds.isEmpty() || this.paragraphEnds.get(this.paragraphEnds.size() - 1) != this.text.length()) {
            this.paragraphEnds.add(this.text.length());
        }
    }

    public int paragraphForOffset(int offset, boolean upstream) {
        for (int i = 0; i < this.paragraphEnds.size(); i++) {
            int end = this.paragraphEnds.get(i);
            if (offset < end || (upstream && offset == end)) {
                return i;
            }
        }
        return this.paragraphEnds.size() - 1;
    }

    public int paragraphStart(int paragraph) {
        return paragraph == 0 ? 0 : this.paragraphEnds.get(paragraph - 1);
    }

    public Bidi paragraphBidi(int paragraph) {
        int start = paragraphStart(paragraph);
        int end = this.paragraphEnds.get(paragraph);
        char[] chars = this.text.subSequence(start, end).toString().toCharArray();
        if (!Bidi.requiresBidi(chars, 0, chars.length)) {
            return null;
        }
        // Here the base direction comes from the paragraph's first strong character, or is left to
        // right if it has none, unlike Compose's helper, which uses the layout's paragraph
        // direction.
        return new Bidi(chars, 0, null, 0, chars.length, Bidi.DIRECTION_DEFAULT_LEFT_TO_RIGHT);
    }
}
