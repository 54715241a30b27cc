// Stand-in for Compose Foundation's androidx.compose.foundation.text.input.InputTransformation
// (Compose UI cannot be had here; see README "Stand-ins"): a rule a text field applies to each
// edit the user makes (typed keys), before the field's state takes it.
package androidx.compose.foundation.text.input;

public interface InputTransformation {
    void transformInput(TextFieldBuffer buffer);

    /** Refuses an edit that makes the text longer than maxLength characters. */
    static InputTransformation maxLength(int maxLength) {
        return buffer -> {
            if (buffer.getLength() > maxLength) {
                buffer.revertAllChanges();
            }
        };
    }
}
