// Stand-in (merged Compose foundation code; see README "Stand-ins"): a text field's selection
// state, whose gesture jobs CloudSyncCoroutine kinds 11 and 12 launch (no file builds them).
package unnamed;

public class ScreenState {
}
