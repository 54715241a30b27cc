package unnamed;

import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextRange;

import java.util.ArrayList;
import java.util.List;

/**
 * STAND-IN for Compose Foundation's prepared selection of a text field key command (SwitchLambda
 * kind 24): the text and selection the command starts from and moves; lines are the text's
 * paragraphs (this stand-in has no line layout), words are runs of letters and digits.
 * selectMovement keeps the starting anchor so the move extends the selection.
 */
public final class EditPreparation {
    /** A delete edit command over a packed TextRange. */
    public static final class Delete {
        public final long range;

        public Delete(long range) {
            this.range = range;
        }
    }

    public final TextValue original;
    public final AnnotatedString text;
    public final CursorState state;
    public final TextLayout layout;
    public final LayoutProxy layoutProxy;
    public long selection;

    public EditPreparation(TextValue original, CursorState state, TextLayout layout, LayoutProxy layoutProxy) {
        this.original = original;
        this.text = original.text;
        this.selection = original.selection;
        this.state = state;
        this.layout = layout;
        this.layoutProxy = layoutProxy;
    }

    private int caret() {
        return TextRange.getEnd(this.selection);
    }

    public boolean isLtr() {
        return true;
    }

    public void setSelection(int start, int end) {
        this.selection = TextRange.pack(start, end);
    }

    public void moveLeft() {
        int to = Math.max(0, caret() - 1);
        setSelection(to, to);
    }

    public void moveRight() {
        int to = Math.min(this.text.text.length(), caret() + 1);
        setSelection(to, to);
    }

    public Integer nextWordOffset() {
        String s = this.text.text;
        int i = caret();
        while (i < s.length() && !Character.isLetterOrDigit(s.charAt(i))) {
            i++;
        }
        while (i < s.length() && Character.isLetterOrDigit(s.charAt(i))) {
            i++;
        }
        return i;
    }

    public Integer previousWordOffset() {
        String s = this.text.text;
        int i = caret();
        while (i > 0 && !Character.isLetterOrDigit(s.charAt(i - 1))) {
            i--;
        }
        while (i > 0 && Character.isLetterOrDigit(s.charAt(i - 1))) {
            i--;
        }
        return i;
    }

    public int lineStart() {
        return this.text.text.lastIndexOf('\n', caret() - 1) + 1;
    }

    public int lineEnd() {
        int end = this.text.text.indexOf('\n', caret());
        return end < 0 ? this.text.text.length() : end;
    }

    public void moveLineStart() {
        int to = lineStart();
        setSelection(to, to);
    }

    public void moveLineEnd() {
        int to = lineEnd();
        setSelection(to, to);
    }

    public void moveNextParagraph() {
        int end = lineEnd();
        int to = end < this.text.text.length() ? lineEndFrom(end + 1) : end;
        setSelection(to, to);
    }

    public void movePrevParagraph() {
        int start = lineStart();
        int to = start > 0 ? this.text.text.lastIndexOf('\n', start - 2) + 1 : 0;
        setSelection(to, to);
    }

    private int lineEndFrom(int from) {
        int end = this.text.text.indexOf('\n', from);
        return end < 0 ? this.text.text.length() : end;
    }

    /** The offset one line up (-1) or down (1) at the same column. */
    public int verticalOffset(TextLayout layout, int lines) {
        String s = this.text.text;
        int column = caret() - lineStart();
        int start = lines < 0 ? (lineStart() == 0 ? 0 : s.lastIndexOf('\n', lineStart() - 2) + 1) : Math.min(s.length(), lineEnd() + 1);
        if (lines > 0 && lineEnd() == s.length()) {
            return s.length();
        }
        return Math.min(start + column, lineEndFrom(start));
    }

    /** The offset a page up (-1) or down (1): the start or end of the text. */
    public int pageOffset(LayoutProxy proxy, int pages) {
        return pages < 0 ? 0 : this.text.text.length();
    }

    public void selectMovement() {
        this.selection = TextRange.pack(TextRange.getStart(this.original.selection), caret());
    }

    /** The commands deleting the selection, or what range gives when nothing is selected; null when nothing would change. */
    public List deleteIfSelectedOr(LayoutRange range) {
        long target = TextRange.getCollapsed(this.selection) ? (Long) range.invoke(this) : this.selection;
        if (TextRange.getCollapsed(target)) {
            return null;
        }
        List commands = new ArrayList();
        commands.add(new Delete(target));
        return commands;
    }
}
