// Stand-in for Compose Foundation's androidx.compose.foundation.text.input.TextFieldBuffer (Compose
// UI cannot be had here; see README "Stand-ins"): the text of an edit being made, which an
// InputTransformation may change or refuse before the field takes it.
package androidx.compose.foundation.text.input;

public final class TextFieldBuffer {
    private final CharSequence original;
    private final StringBuilder text;

    public TextFieldBuffer(CharSequence original, CharSequence proposed) {
        this.original = original;
        this.text = new StringBuilder(proposed);
    }

    public int getLength() {
        return this.text.length();
    }

    public CharSequence getOriginalText() {
        return this.original;
    }

    public CharSequence asCharSequence() {
        return this.text;
    }

    public void replace(int start, int end, CharSequence replacement) {
        this.text.replace(start, end, replacement.toString());
    }

    public void delete(int start, int end) {
        this.text.delete(start, end);
    }

    /** Refuses the edit: the text goes back to what it was before it. */
    public void revertAllChanges() {
        this.text.setLength(0);
        this.text.append(this.original);
    }

    @Override
    public String toString() {
        return this.text.toString();
    }
}
