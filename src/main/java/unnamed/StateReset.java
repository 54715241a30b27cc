package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlin.Unit;

/** Resets a flag state (kind 7: a cancelled slider drag is no longer dragged). */
public final class StateReset implements SimpleCallback {
    public final State state;
    public final byte kind;

    public StateReset(State state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        ((MutableState) this.state).setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
