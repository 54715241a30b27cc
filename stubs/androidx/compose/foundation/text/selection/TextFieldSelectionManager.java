// Stand-in for Compose foundation's androidx.compose.foundation.text.selection.TextFieldSelectionManager
// (see README "Stand-ins"): a text field's selection as gestures move it. Members under the names
// its callers use: the field's state (layout), the value, the drag anchor and the last raw offset,
// the running job a new gesture cancels (clickHandler), the handles shown.
package androidx.compose.foundation.text.selection;

import android.text.Layout;
import androidx.compose.foundation.text.HandleState;
import androidx.compose.foundation.text.LegacyTextFieldState;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.ui.text.TextRange;
import androidx.compose.ui.text.input.TextFieldValue;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.Job;

public final class TextFieldSelectionManager {
    public LegacyTextFieldState layout;
    public Job clickHandler;
    /** Where the drag began (a packed Offset). */
    public long anchor = Offset.Unspecified;
    /** The text offset of the last drag position, -1 before the first. */
    public int pendingIndex = -1;
    public Function1<TextFieldValue, Unit> onValueChange = value -> Unit.INSTANCE;
    private TextFieldValue value = new TextFieldValue("", TextRange.Zero, null);
    private boolean selectionActive;
    private HandleState selectionKind = HandleState.None;
    private boolean cursorVisible;
    private boolean showHandles;

    public boolean hasFocus() {
        return this.layout != null && this.layout.hasFocus;
    }

    public TextFieldValue getValue() {
        return this.value;
    }

    public void setValue(TextFieldValue value) {
        this.value = value;
    }

    public boolean getSelectionActive() {
        return this.selectionActive;
    }

    public void setSelectionActive(boolean active) {
        this.selectionActive = active;
    }

    public HandleState getSelectionKind() {
        return this.selectionKind;
    }

    public void setSelectionKind(HandleState kind) {
        this.selectionKind = kind;
    }

    /** The handles the field shows (the semantics' selection calls it so). */
    public void setHandleMode(HandleState kind) {
        this.selectionKind = kind;
    }

    public boolean getCursorVisible() {
        return this.cursorVisible;
    }

    public void setCursorVisible(boolean visible) {
        this.cursorVisible = visible;
    }

    public boolean getShowHandles() {
        return this.showHandles;
    }

    /** Enters selection mode: the selection's handles (and its toolbar) are shown. */
    public void showHandles(boolean show) {
        this.showHandles = show;
        this.selectionKind = show ? HandleState.Selection : HandleState.None;
    }

    /**
     * Moves the selection's end (or, with isStartOfSelection, both ends) to the text offset under
     * position and hands a changed value on; returns the new selection. (Only the None adjustment
     * is stood in: the raw offsets are the selection.)
     */
    public long moveCursorTo(TextFieldValue value, long position, boolean isStartOfSelection, boolean isStartHandle,
            SelectionAdjustment adjustment, boolean isTouchBasedSelection, Object previousSelection) {
        TextLayoutResult result = this.layout != null ? this.layout.getLayoutResult() : null;
        if (result == null) {
            return value.getSelection();
        }
        Layout text = result.getTextLayout$ui_text().getLayout();
        int offset = text.getOffsetForHorizontal(text.getLineForVertical((int) Offset.getY(position)), Offset.getX(position));
        this.pendingIndex = offset;
        long previous = value.getSelection();
        long raw = isStartOfSelection ? TextRange.pack(offset, offset)
                : isStartHandle ? TextRange.pack(offset, TextRange.getEnd(previous)) : TextRange.pack(TextRange.getStart(previous), offset);
        long range = raw;
        if (range != previous) {
            commitValue(new TextRange(range));
        }
        return range;
    }

    /** Makes range the field's selection and tells the field. */
    public void commitValue(TextRange range) {
        this.value = this.value.copy(range.packedValue);
        this.onValueChange.invoke(this.value);
    }
}
