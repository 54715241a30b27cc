// Stand-in (merged Compose foundation code; see README "Stand-ins"): a text field's pointer-input
// node, holding the selection state (CloudSyncCoroutine kind 11; no file builds that kind).
package unnamed;

public class EditorViewModel {
    public final ScreenState state;

    public EditorViewModel(ScreenState state) {
        this.state = state;
    }
}
