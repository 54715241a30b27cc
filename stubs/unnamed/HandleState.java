package unnamed;

import androidx.compose.ui.geometry.Offset;

/** STAND-IN for a text field handle's state (SwitchLambda kind 26): where the handle is. */
public final class HandleState {
    private final Offset position;

    public HandleState(Offset position) {
        this.position = position;
    }

    public Offset position() {
        return this.position;
    }
}
