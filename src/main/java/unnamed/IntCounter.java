package unnamed;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.SnapshotIntStateKt;

/**
 * Holder: the Compose runtime's MutableIntState (SnapshotIntStateKt.mutableIntStateOf) under the
 * name its callers use, with the accessor names they call (get, set, f, currentValue, current, i).
 * Reads and writes hand on to the runtime's state, so a composition that reads it is recomposed
 * when it changes.
 */
public final class IntCounter implements MutableIntState {
    public final MutableIntState state;

    public IntCounter(int value) {
        this.state = SnapshotIntStateKt.mutableIntStateOf(value);
    }

    @Override
    public int getIntValue() {
        return this.state.getIntValue();
    }

    @Override
    public void setIntValue(int value) {
        this.state.setIntValue(value);
    }

    @Override
    public Integer getValue() {
        return getIntValue();
    }

    @Override
    public void setValue(Integer value) {
        setIntValue(value);
    }

    @Override
    public Integer component1() {
        return getIntValue();
    }

    @Override
    public kotlin.jvm.functions.Function1<Integer, kotlin.Unit> component2() {
        return value -> {
            setIntValue(value);
            return kotlin.Unit.INSTANCE;
        };
    }

    public int get() {
        return getIntValue();
    }

    public void set(int value) {
        setIntValue(value);
    }

    public int f() {
        return getIntValue();
    }

    public int currentValue() {
        return getIntValue();
    }

    public int current() {
        return getIntValue();
    }

    public void i(int value) {
        setIntValue(value);
    }

    @Override
    public String toString() {
        return "IntCounter(" + getIntValue() + ")";
    }
}
