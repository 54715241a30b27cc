package unnamed;

import androidx.compose.runtime.SnapshotMutationPolicy;
import java.util.Objects;

/**
 * STAND-IN: the runtime's mutation policies under the code's name: INSTANCE the structural one
 * (equal values are the same), and PolicyDefaults.neverEqual (no two values are the same).
 */
public final class EqualityPolicy implements SnapshotMutationPolicy<Object> {
    public static final EqualityPolicy INSTANCE = new EqualityPolicy(false);

    private final boolean never;

    EqualityPolicy(boolean never) {
        this.never = never;
    }

    @Override
    public boolean equivalent(Object a, Object b) {
        return !this.never && Objects.equals(a, b);
    }
}
