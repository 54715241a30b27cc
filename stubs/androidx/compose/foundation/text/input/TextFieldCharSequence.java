// Stand-in for Compose Foundation's androidx.compose.foundation.text.input.TextFieldCharSequence
// (Compose UI cannot be had here; see README "Stand-ins"): one value of a text field, its text and
// its selection (a packed TextRange); the code reads the text through the field `text`.
package androidx.compose.foundation.text.input;

import androidx.compose.ui.text.TextRange;

public final class TextFieldCharSequence implements CharSequence {
    public final CharSequence text;
    public final long selection;

    public TextFieldCharSequence(CharSequence text, long selection) {
        this.text = text;
        this.selection = selection;
    }

    public CharSequence getText() {
        return this.text;
    }

    public long getSelection() {
        return this.selection;
    }

    @Override
    public int length() {
        return this.text.length();
    }

    @Override
    public char charAt(int index) {
        return this.text.charAt(index);
    }

    @Override
    public CharSequence subSequence(int start, int end) {
        return this.text.subSequence(start, end);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TextFieldCharSequence
                && ((TextFieldCharSequence) other).text.toString().equals(this.text.toString())
                && ((TextFieldCharSequence) other).selection == this.selection;
    }

    @Override
    public int hashCode() {
        return this.text.toString().hashCode() * 31 + Long.hashCode(this.selection);
    }

    @Override
    public String toString() {
        return this.text.toString();
    }

    /** The cursor at the end of text. */
    static long endOf(CharSequence text) {
        return TextRange.pack(text.length(), text.length());
    }
}
