package unnamed;

import androidx.compose.runtime.State;

/** STAND-IN: a reusable content host's activity (ComposeLambda 26): whether its content is shown or kept deactivated. */
public final class ReusableHost {
    public final State active;

    public ReusableHost(State active) {
        this.active = active;
    }
}
