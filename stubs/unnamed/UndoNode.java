package unnamed;

/** STAND-IN for an entry of a text field's undo or redo stack (SwitchLambda kind 24): the value and the entry below it. */
public final class UndoNode {
    public final UndoNode next;
    public final Object value;
    public final byte kind;

    public UndoNode(UndoNode next, Object value, byte kind) {
        this.next = next;
        this.value = value;
        this.kind = kind;
    }
}
