// Stand-in for Compose UI's androidx.compose.ui.text.input.TextFieldValue (Compose UI cannot be had
// here; see README "Stand-ins"): a text field's text, its selection and its composition (a packed
// TextRange each; the composition boxed, null when there is none).
package androidx.compose.ui.text.input;

import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextRange;

/**
 * Each end of the selection is clamped into 0..text length, so 3..20 over a five-character text
 * becomes 3..5. The composition is kept exactly as given, whereas Compose's TextFieldValue clamps
 * it the same way.
 */
public final class TextFieldValue {
    private final AnnotatedString annotatedString;
    private final long selection;
    private final TextRange composition;

    public TextFieldValue(AnnotatedString annotatedString, long selection, TextRange composition) {
        this.annotatedString = annotatedString;
        int length = annotatedString.text.length();
        this.selection = TextRange.pack(Math.min(Math.max(TextRange.getStart(selection), 0), length),
                Math.min(Math.max(TextRange.getEnd(selection), 0), length));
        this.composition = composition;
    }

    public TextFieldValue(String text, long selection, TextRange composition) {
        this(new AnnotatedString(text), selection, composition);
    }

    public AnnotatedString getAnnotatedString() {
        return this.annotatedString;
    }

    public String getText() {
        return this.annotatedString.text;
    }

    public long getSelection() {
        return this.selection;
    }

    public TextRange getComposition() {
        return this.composition;
    }

    /** The same text and composition with another selection. */
    public TextFieldValue copy(long selection) {
        return new TextFieldValue(this.annotatedString, selection, this.composition);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof TextFieldValue)) {
            return false;
        }
        TextFieldValue value = (TextFieldValue) other;
        return this.selection == value.selection && java.util.Objects.equals(this.composition, value.composition)
                && this.annotatedString.equals(value.annotatedString);
    }

    @Override
    public int hashCode() {
        return (this.annotatedString.hashCode() * 31 + Long.hashCode(this.selection)) * 31
                + (this.composition != null ? this.composition.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "TextFieldValue(text='" + getText() + "', selection=" + new TextRange(this.selection)
                + ", composition=" + this.composition + ")";
    }
}
