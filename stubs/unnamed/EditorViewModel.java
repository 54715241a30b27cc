// Stand-in (merged Compose foundation code; see README "Stand-ins"): a text field's pointer-input
// node, holding the selection state (CloudSyncCoroutine kind 11; no file builds that kind).
package unnamed;

public class EditorViewModel {
    public final ScreenState state;
    /** The offset the cursor was put at (select), -1 before any. */
    public int selectedOffset = -1;

    public EditorViewModel(ScreenState state) {
        this.state = state;
    }

    /** Puts the cursor at a character offset (BoundAction's default kind). */
    public void select(int offset) {
        selectedOffset = offset;
    }
}
