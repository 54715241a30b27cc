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
        double moved = this.displayValue.getDoubleValue() + delta / width * (range.end - range.start);
        double shown = AppUtils.coerceInDouble(moved, range.start, range.end);
        this.displayValue.setDoubleValue(shown);
        Double step = (Double) this.stepSize.getValue();
        ((Function1) this.onValueChange.getValue()).invoke(step != null ? ToggleStyle.snapValue(shown, step, range) : shown);
        return Unit.INSTANCE;
    }
}
