package unnamed;

import androidx.compose.runtime.State;

/** STAND-IN for an animated value as its readers see it (DispatchFunction kinds 4 and 27): its current value. */
public final class AnimatedValue {
    public final State state;

    public AnimatedValue(State state) {
        this.state = state;
    }
}
