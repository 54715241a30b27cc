package unnamed;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.SnapshotStateKt;

/**
 * The app-wide states the toolbar menu hands to each item's availability (AppMenu reads them
 * through the container's features(): a count and two switches). The first commit sets none of
 * them, so they keep their starting values: 0 and off.
 */
public final class FeatureStates {
    public final MutableIntState countState = SnapshotIntStateKt.mutableIntStateOf(0);
    public final MutableState primaryToggle = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState secondaryToggle = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
}
