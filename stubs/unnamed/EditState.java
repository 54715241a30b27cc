package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;


/**
 * STAND-IN for a text field's state as its context menu reads it (SwitchLambda kind 25): the
 * value, whether it is editable, its clipboard (null: none) and whether paste is possible; the
 * menu's edits go through its selection manager.
 */
public final class EditState {
    public final SelectionManager manager;
    public final TextClipboard clipboard;
    public final MutableState canPaste = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
    public boolean autofillRequested;

    public EditState(SelectionManager manager, TextClipboard clipboard) {
        this.manager = manager;
        this.clipboard = clipboard;
    }

    public TextValue currentValue() {
        return this.manager.state.getValue();
    }

    public boolean isEditable() {
        return this.manager.isEditable();
    }
}
