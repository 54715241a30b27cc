package unnamed;

import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import kotlin.jvm.functions.Function0;

/** STAND-IN: the runtime's derivedStateOf(policy, calculation) as the pager builds it: a state computed from others. */
public final class DerivedState {
    private final State state;

    public DerivedState(Object calculation, SnapshotMutationPolicy policy) {
        this.state = SnapshotStateKt.derivedStateOf(policy, (Function0) calculation);
    }

    public Object getValue() {
        return this.state.getValue();
    }
}
