package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The slider's drag end (ToggleStyle.Switch): the shown value settles on its step (when there is
 * one), onValueChange gets it if it differs from the caller's value, onValueChangeFinished gets it,
 * and the slider is no longer dragged.
 */
public final class SliderDragStop implements SimpleCallback {
    public final State stepSize;
    public final DoubleState displayValue;
    public final State range;
    public final State dragging;
    public final State value;
    public final State onValueChangeFinished;
    public final State onValueChange;

    public SliderDragStop(State stepSize, DoubleState displayValue, State range, State dragging, State value,
            State onValueChangeFinished, State onValueChange) {
        this.stepSize = stepSize;
        this.displayValue = displayValue;
        this.range = range;
        this.dragging = dragging;
        this.value = value;
        this.onValueChangeFinished = onValueChangeFinished;
        this.onValueChange = onValueChange;
    }

    @Override
    public final Object invoke() {
        Double step = (Double) this.stepSize.getValue();
        double shown = this.displayValue.getDoubleValue();
        double settled = step != null ? ToggleStyle.snapValue(shown, step, (ValueRange) this.range.getValue()) : shown;
        this.displayValue.setDoubleValue(settled);
        if (settled != ((Number) this.value.getValue()).doubleValue()) {
            ((Function1) this.onValueChange.getValue()).invoke(settled);
        }
        ((Function1) this.onValueChangeFinished.getValue()).invoke(settled);
        ((MutableState) this.dragging).setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
