// Stand-in (merged Compose code; see README "Stand-ins"): what CloudSyncCoroutine kind 3 watches
// (no file builds that kind): whether its source is active, and a boolean state; when the watched
// toggle is on, the source active and its state off, the kind's action runs.
package unnamed;

import androidx.compose.runtime.State;

public abstract class ToggleSource {
    public final State flow;

    protected ToggleSource(State flow) {
        this.flow = flow;
    }

    public abstract boolean isActive();
}
