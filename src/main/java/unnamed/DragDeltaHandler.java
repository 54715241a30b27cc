package unnamed;

import androidx.compose.runtime.State;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Drag moves (kind 1: the slider of ToggleStyle.Switch): the shown value follows the pointer by
 * delta px of a track width px wide, kept in the range; onValueChange gets it snapped to the step
 * when there is one.
 */
public final class DragDeltaHandler implements BinaryCallback {
    public final State range;
    public final State stepSize;
    public final DoubleState displayValue;
    public final State onValueChange;
    public final byte kind;
    /** The value under the finger, and the value last handed on for it. */
    private double raw, handed = Double.NaN;

    public DragDeltaHandler(State range, State stepSize, DoubleState displayValue, State onValueChange, byte kind) {
        this.range = range;
        this.stepSize = stepSize;
        this.displayValue = displayValue;
        this.onValueChange = onValueChange;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object deltaObject, Object widthObject) {
        float delta = ((Number) deltaObject).floatValue();
        float width = ((Number) widthObject).floatValue();
        if (width <= 0.0F) {
            return Unit.INSTANCE;
        }
        ValueRange range = (ValueRange) this.range.getValue();
        // The caller's value resets the shown one to the step handed on: the drag goes on from the
        // value under the finger, so the steps' roundings do not add up. A thumb put elsewhere (the
        // drag's start) is where it goes on from.
        if (this.displayValue.getDoubleValue() != this.handed) {
            this.raw = this.displayValue.getDoubleValue();
        }
        this.raw = AppUtils.coerceInDouble(this.raw + delta / width * (range.end - range.start), range.start, range.end);
        this.displayValue.setDoubleValue(this.raw);
        Double step = (Double) this.stepSize.getValue();
        this.handed = step != null ? ToggleStyle.snapValue(this.raw, step, range) : this.raw;
        ((Function1) this.onValueChange.getValue()).invoke(this.handed);
        return Unit.INSTANCE;
    }
}
