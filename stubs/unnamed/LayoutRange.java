package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * STAND-IN for the delete commands of a text field key (SwitchLambda kind 24), by kind: 8 the
 * character before, 9 after, 10 the word before, 11 after, 12 to the line start, 13 to the line
 * end; each gives the range to delete from the edit (an int pair packed as a TextRange).
 */
public final class LayoutRange implements Function1 {
    public final byte kind;

    public LayoutRange(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object argument) {
        EditPreparation edit = (EditPreparation) argument;
        int caret = (int) (edit.selection & 0xFFFFFFFFL);
        int length = edit.text.text.length();
        switch (this.kind) {
            case 8: return androidx.compose.ui.text.TextRange.pack(Math.max(0, caret - 1), caret);
            case 9: return androidx.compose.ui.text.TextRange.pack(caret, Math.min(length, caret + 1));
            case 10: {
                Integer start = edit.previousWordOffset();
                return androidx.compose.ui.text.TextRange.pack(start == null ? caret : start, caret);
            }
            case 11: {
                Integer end = edit.nextWordOffset();
                return androidx.compose.ui.text.TextRange.pack(caret, end == null ? caret : end);
            }
            case 12: return androidx.compose.ui.text.TextRange.pack(edit.lineStart(), caret);
            default: return androidx.compose.ui.text.TextRange.pack(caret, edit.lineEnd());
        }
    }
}
