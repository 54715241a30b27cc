package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import kotlin.jvm.functions.Function1;

/**
 * Holder: one snapshot state of the Compose runtime under the names its callers declare it by
 * (FloatEasing, fh3, uv4, ValueState, ev3, StateRef, StateValue, ChipSlot). Reads and writes hand on to the runtime's
 * state, so a composition that reads it is recomposed when it changes. A read-only state
 * (derivedStateOf) is held the same way; writing to it fails as it does in the runtime.
 */
public class MutableStateHolder<T> implements FloatEasing<T>, fh3<T>, uv4<T>, ValueState<T>, ev3<T>, StateRef<T>, ChipSlot<T> {
    public final State<T> state;

    public MutableStateHolder(State<T> state) {
        this.state = state;
    }

    public MutableStateHolder(T value) {
        this(SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy()));
    }

    @Override
    public T getValue() {
        return this.state.getValue();
    }

    @Override
    public void setValue(T value) {
        ((MutableState<T>) this.state).setValue(value);
    }

    @Override
    public T component1() {
        return getValue();
    }

    @Override
    public Function1<T, kotlin.Unit> component2() {
        return value -> {
            setValue(value);
            return kotlin.Unit.INSTANCE;
        };
    }

    /** Two holders of one runtime state are equal, so a rewrapped state reads as unchanged. */
    @Override
    public boolean equals(Object other) {
        return other instanceof MutableStateHolder && ((MutableStateHolder<?>) other).state == this.state;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(this.state);
    }

    @Override
    public String toString() {
        return "MutableStateHolder(" + this.state + ")";
    }
}
