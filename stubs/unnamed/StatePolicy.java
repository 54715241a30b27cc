package unnamed;

import androidx.compose.runtime.SnapshotMutationPolicy;
import java.util.Objects;

/** STAND-IN: the runtime's structural equality policy as the pager names it (StatePolicy.structural). */
public final class StatePolicy implements SnapshotMutationPolicy<Object> {
    public static final StatePolicy structural = new StatePolicy();

    private StatePolicy() {
    }

    @Override
    public boolean equivalent(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
