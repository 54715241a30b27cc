package unnamed;

import androidx.compose.runtime.State;

/** STAND-IN for a zoomable's state as its offset scaling reads it (PathLambda kind 22): the current scale. */
public final class ScaleState {
    public final State scale;

    public ScaleState(State scale) {
        this.scale = scale;
    }
}
