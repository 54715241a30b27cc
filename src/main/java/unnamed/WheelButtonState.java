package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

/** A note wheel button's state: pressed while a finger is on it (WheelPointerHandler; its face shows it). */
public final class WheelButtonState {
    public final MutableState<Boolean> pressed = SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy());
}
