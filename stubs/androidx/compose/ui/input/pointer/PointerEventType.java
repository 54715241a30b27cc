// Stand-in for Compose UI's androidx.compose.ui.input.pointer.PointerEventType (Compose UI cannot
// be had here; see README "Stand-ins"). Event types are ints.
package androidx.compose.ui.input.pointer;

public final class PointerEventType {
    public static final int Unknown = 0;
    public static final int Press = 1;
    public static final int Release = 2;
    public static final int Move = 3;

    private PointerEventType() {
    }
}
