package unnamed;

import androidx.compose.ui.text.AnnotatedString;
import java.util.Objects;

/**
 * STAND-IN for a text field's value as the decompiled code reads it, fields and all (DispatchFunction
 * kind 9, SwitchLambda's text field kinds): its text, selection and composition (packed TextRanges,
 * the composition null when nothing is being composed). Compose's own TextFieldValue, with getters,
 * is androidx.compose.ui.text.input.TextFieldValue.
 */
public final class TextValue {
    public final AnnotatedString text;
    public final long selection;
    public final Long composition;

    public TextValue(AnnotatedString text, long selection, Long composition) {
        this.text = text;
        this.selection = selection;
        this.composition = composition;
    }

    /** copy(text, selection, composition) with the Kotlin defaults mask: bit 1 keeps the text, 2 the selection, 4 the composition. */
    public static TextValue copy(TextValue value, AnnotatedString text, long selection, int mask) {
        return new TextValue((mask & 1) != 0 ? value.text : text, (mask & 2) != 0 ? value.selection : selection,
                (mask & 4) != 0 ? value.composition : null);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof TextValue)) {
            return false;
        }
        TextValue that = (TextValue) other;
        return this.text.text.equals(that.text.text) && this.selection == that.selection && Objects.equals(this.composition, that.composition);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.text.text, this.selection, this.composition);
    }
}
