package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.unit.LayoutDirection;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The slider's drag start (ToggleStyle.Switch): the thumb jumps to where the drag starts (position
 * along a track of width px, mirrored right to left), the value there is shown and handed to
 * onValueChange (snapped to the step when there is one), and the slider is marked dragged.
 */
public final class SliderDragStart implements BinaryCallback {
    public final LayoutDirection layoutDirection;
    public final State dragging;
    public final State range;
    public final State stepSize;
    public final DoubleState displayValue;
    public final State onValueChange;

    public SliderDragStart(LayoutDirection layoutDirection, State dragging, State range, State stepSize,
            DoubleState displayValue, State onValueChange) {
        this.layoutDirection = layoutDirection;
        this.dragging = dragging;
        this.range = range;
        this.stepSize = stepSize;
        this.displayValue = displayValue;
        this.onValueChange = onValueChange;
    }

    @Override
    public final Object invoke(Object positionObject, Object widthObject) {
        float position = ((Number) positionObject).floatValue();
        float width = ((Number) widthObject).floatValue();
        if (this.layoutDirection == LayoutDirection.Rtl) {
            position = width - position;
        }
        ((MutableState) this.dragging).setValue(Boolean.TRUE);
        ValueRange range = (ValueRange) this.range.getValue();
        Double step = (Double) this.stepSize.getValue();
        double value = ToggleStyle.valueFromFraction(position, width, range, null);
        this.displayValue.setDoubleValue(value);
        ((Function1) this.onValueChange.getValue()).invoke(step != null ? ToggleStyle.snapValue(value, step, range) : value);
        return Unit.INSTANCE;
    }
}
