package unnamed;



/**
 * STAND-IN for Compose Foundation's text field undo manager (SwitchLambda kind 24): the undo and
 * redo stacks and the total text length on the undo stack. record pushes a value that differs from
 * the top and clears the redo stack.
 */
public final class UndoHolder {
    public UndoNode undoStack;
    public UndoNode redoStack;
    public int size;

    public void record(TextValue value) {
        if (this.undoStack != null && value.equals(this.undoStack.value)) {
            return;
        }
        this.undoStack = new UndoNode(this.undoStack, value, (byte) 14);
        this.size += value.text.text.length();
        this.redoStack = null;
    }
}
