/*
 * Keeps an observable integer range around the step-aligned block that holds a value. The range is
 * widened by padding on both sides and never starts below zero. updateValue recomputes the range
 * only when the value actually changes.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

public final class SteppedState implements AnimatedValue {
    public final byte step;

    public final short padding;

    public final MutableState state;

    public int value;

    private final int fullStep;

    private final int fullPadding;

    public SteppedState(int initialValue, int step, int padding) {
        // The byte and short copies truncate large arguments. updateValue uses the full int copies
        // instead.
        this.step = (byte) step;
        this.padding = (short) padding;
        this.fullStep = step;
        this.fullPadding = padding;
        // A step of 0 throws ArithmeticException. Example: value 25, step 10, padding 5 gives a
        // block start of 20 and range bounds of 15 and 35.
        int currentStepIndex = initialValue / step;
        int currentStartStep = currentStepIndex * step;
        this.state = SnapshotStateKt.mutableStateOf(AppUtils.rangeOrEmpty(Math.max(currentStartStep - padding, 0), currentStartStep + step + padding), AudioLog.STRUCTURAL_EQUALITY);
        this.value = initialValue;
    }

    @Override
    public final Object getValue() {
        return (IntRange) this.state.getValue();
    }

    public final void updateValue(int newValue) {
        if (newValue != this.value) {
            this.value = newValue;
            int newStartStepIndex = newValue / this.fullStep;
            int newStartStep = newStartStepIndex * this.fullStep;
            MutableState mutableState = this.state;
            // Example: value 3 with step 10 and padding 5 gives a block start of 0, so the lower
            // bound is clamped from -5 to 0 and the upper bound is 15.
            IntRange compare = AppUtils.rangeOrEmpty(Math.max(newStartStep - this.fullPadding, 0), newStartStep + this.fullStep + this.fullPadding);
            mutableState.setValue(compare);
        }
    }
}
