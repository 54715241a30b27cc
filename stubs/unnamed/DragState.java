// Stand-in (merged library code; see README "Stand-ins"): the state a sized layout reads
// (ComposeBlock 3): the height its child takes, a Dp box in a snapshot state (0 dp: unbounded).
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.unit.Dp;

public final class DragState {
    public final MutableState<Dp> size = SnapshotStateKt.mutableStateOf(new Dp(0f), SnapshotStateKt.structuralEqualityPolicy());
}
