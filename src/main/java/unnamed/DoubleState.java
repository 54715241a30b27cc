package unnamed;

import androidx.compose.runtime.MutableDoubleState;
import androidx.compose.runtime.SnapshotDoubleStateKt;

/**
 * Holder: the Compose runtime's MutableDoubleState (SnapshotDoubleStateKt.mutableDoubleStateOf)
 * under the name its callers use. Reads and writes hand on to the runtime's state, so a
 * composition that reads it is recomposed when it changes.
 */
public final class DoubleState implements MutableDoubleState {
    public final MutableDoubleState state;

    public DoubleState(double value) {
        this.state = SnapshotDoubleStateKt.mutableDoubleStateOf(value);
    }

    @Override
    public double getDoubleValue() {
        return this.state.getDoubleValue();
    }

    @Override
    public void setDoubleValue(double value) {
        this.state.setDoubleValue(value);
    }

    @Override
    public Double getValue() {
        return getDoubleValue();
    }

    @Override
    public void setValue(Double value) {
        setDoubleValue(value);
    }

    @Override
    public Double component1() {
        return getDoubleValue();
    }

    @Override
    public kotlin.jvm.functions.Function1<Double, kotlin.Unit> component2() {
        return value -> {
            setDoubleValue(value);
            return kotlin.Unit.INSTANCE;
        };
    }

    @Override
    public String toString() {
        return "DoubleState(" + getDoubleValue() + ")";
    }
}
