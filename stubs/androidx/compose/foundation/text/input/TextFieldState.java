// Stand-in for Compose Foundation's androidx.compose.foundation.text.input.TextFieldState (Compose
// UI cannot be had here; see README "Stand-ins"): the text and selection of a text field, held in
// snapshot state, so a composable that reads it is composed again when the user types. The code
// reads the value as snapshot(), currentValue(), getState() and getTextValue() (holders of getValue()).
package androidx.compose.foundation.text.input;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.text.TextRange;

public final class TextFieldState {
    private final MutableState<TextFieldCharSequence> value;

    public TextFieldState(String initialText, long initialSelection) {
        this.value = SnapshotStateKt.mutableStateOf(new TextFieldCharSequence(initialText, initialSelection),
                SnapshotStateKt.structuralEqualityPolicy());
    }

    public TextFieldState(String initialText) {
        this(initialText, TextFieldCharSequence.endOf(initialText));
    }

    public TextFieldState() {
        this("");
    }

    public TextFieldCharSequence getValue() {
        return this.value.getValue();
    }

    public TextFieldCharSequence snapshot() {
        return getValue();
    }

    public TextFieldCharSequence currentValue() {
        return getValue();
    }

    public TextFieldCharSequence getState() {
        return getValue();
    }

    public TextFieldCharSequence getTextValue() {
        return getValue();
    }

    public CharSequence getText() {
        return getValue().text;
    }

    public long getSelection() {
        return getValue().selection;
    }

    public void setTextAndPlaceCursorAtEnd(String text) {
        this.value.setValue(new TextFieldCharSequence(text, TextFieldCharSequence.endOf(text)));
    }

    public void clearText() {
        setTextAndPlaceCursorAtEnd("");
    }

    /**
     * A user's edit: proposed replaces the text, unless transformation (may be null) changes or
     * refuses it. The cursor goes to the end.
     */
    public void edit(CharSequence proposed, InputTransformation transformation) {
        TextFieldBuffer buffer = new TextFieldBuffer(getText(), proposed);
        if (transformation != null) {
            transformation.transformInput(buffer);
        }
        setTextAndPlaceCursorAtEnd(buffer.toString());
    }

    @Override
    public String toString() {
        return "TextFieldState(text=" + getText() + ", selection=" + TextRange.getStart(getSelection()) + ")";
    }
}
