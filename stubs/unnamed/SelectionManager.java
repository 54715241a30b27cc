/*
 * Keeps the text field's selection state in plain fields and edits the holder's value directly;
 * copy, cut and paste go through the TextClipboard.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextRange;


/**
 * STAND-IN for Compose Foundation's text field selection manager (SwitchLambda kinds 24 to 28):
 * the field's value, clipboard and toolbar, the handle being dragged, and copy, cut and paste of
 * the selection.
 */
public final class SelectionManager {
    public final TextStateHolder state;
    public final TextClipboard clipboardState = new TextClipboard();
    public ClipboardHelper toolbar = new ClipboardHelper();
    public final MutableState dragPosition = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
    public boolean enabled = true;
    public boolean editable = true;
    public final OffsetMapping offsetMapping;
    public boolean dragging;
    public CursorKind draggedHandle;
    public TextAction handleState = TextAction.None;
    public LayoutCoordinates coordinates;

    public SelectionManager(TextStateHolder state, OffsetMapping offsetMapping) {
        this.state = state;
        this.offsetMapping = offsetMapping;
    }

    public boolean isEditable() {
        return this.editable;
    }

    public HandleState handleState() {
        // Always gives a handle at offset zero, whatever the selection, unlike Compose, which
        // places its handles from the text layout.
        return new HandleState(new Offset(0L));
    }

    public void setDragging(boolean dragging) {
        this.dragging = dragging;
    }

    public LayoutCoordinates handle() {
        return this.coordinates;
    }

    /**
     * The position is ignored and only the dragged handle's kind is kept, unlike Compose, which
     * moves the selection as the handle is dragged.
     */
    public void updateHandle(CursorKind kind, long position) {
        this.draggedHandle = kind;
    }

    public void showToolbar(boolean show) {
        if (show) {
            this.toolbar.show();
        } else {
            this.toolbar.hide();
        }
    }

    public void setHandleState(TextAction action) {
        this.handleState = action;
    }

    public void setSelection(long selection) {
        TextValue value = this.state.getValue();
        this.state.setValue(new TextValue(value.text, selection, value.composition));
    }

    private String selected() {
        TextValue value = this.state.getValue();
        return value.text.text.substring(TextRange.getMin(value.selection), TextRange.getMax(value.selection));
    }

    public void copy(boolean cancelSelection) {
        this.clipboardState.setText(selected());
        if (cancelSelection) {
            int end = TextRange.getMax(this.state.getValue().selection);
            setSelection(TextRange.pack(end, end));
        }
    }

    public void cut() {
        this.clipboardState.setText(selected());
        replaceSelection("");
    }

    public void paste() {
        if (this.clipboardState.hasText) {
            replaceSelection(this.clipboardState.text);
        }
    }

    private void replaceSelection(String with) {
        TextValue value = this.state.getValue();
        String text = value.text.text;
        int min = TextRange.getMin(value.selection);
        String updated = text.substring(0, min) + with + text.substring(TextRange.getMax(value.selection));
        int caret = min + with.length();
        this.state.setValue(new TextValue(new AnnotatedString(updated), TextRange.pack(caret, caret), null));
    }
}
