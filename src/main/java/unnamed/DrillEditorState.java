package unnamed;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.SnapshotIntStateKt;

/**
 * A program's drills screen in edit mode (CustomProgramScreens.drillsScreen): the drill picked to
 * move (its place before the move; DeleteDrillJob kind 0 scrolls the list after it when it moved)
 * and the height of a drill's row, which the list scrolls by per place.
 */
public final class DrillEditorState {
    public final MutableIntState selectedIndex = SnapshotIntStateKt.mutableIntStateOf(-1);
    public final MutableIntState rowHeight = SnapshotIntStateKt.mutableIntStateOf(0);
}
