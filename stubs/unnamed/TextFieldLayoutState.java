package unnamed;

import androidx.compose.runtime.State;

/** STAND-IN for a text field's interaction state as its overlay reads it (DispatchFunction kind 16). */
public final class TextFieldLayoutState {
    public final State focused;
    public final State hovered;

    public TextFieldLayoutState(State focused, State hovered) {
        this.focused = focused;
        this.hovered = hovered;
    }

    /** Whether the field has the focus (a legacy text field's hasFocus; ComposeLambdaBody's default kind). */
    public boolean b() {
        return (Boolean) this.focused.getValue();
    }
}
