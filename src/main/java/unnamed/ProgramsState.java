package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

/**
 * The app's state of the modes of play that outlives a screen: what the drill just finished
 * opened (selection, a ProgramSelection, null when nothing waits to be told), set by the drill
 * (DrillState) and read and cleared by its results.
 */
public final class ProgramsState {
    public final MutableState selection = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
}
