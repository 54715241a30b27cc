package unnamed;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.SnapshotIntStateKt;

/** STAND-IN for the Compose runtime's int state (mutableIntStateOf): f() reads it, g(value) sets it. */
public final class bv3 {
    private final MutableIntState state;

    public bv3(int value) {
        this.state = SnapshotIntStateKt.mutableIntStateOf(value);
    }

    public int f() {
        return state.getIntValue();
    }

    public void g(int value) {
        state.setIntValue(value);
    }
}
