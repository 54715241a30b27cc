package unnamed;

import androidx.compose.foundation.text.input.TextFieldState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The slider's number field's focus callback (ComponentsKt.sliderWithLabel): when the field loses
 * the focus, what was typed is read, kept in the range and step, reported and written back
 * (ComponentsKt.updateSliderValue).
 */
public class SliderChangeHandler implements Function1<Object, Unit> {
    public final TextFieldState state;
    public final double value;
    public final ValueRange range;
    public final Double step;
    public final Function1 formatter;
    public final Function1 parser;
    public final Function1 onValueChange;

    public SliderChangeHandler(TextFieldState state, double value, ValueRange range, Double step, Function1 formatter,
            Function1 parser, Function1 onValueChange) {
        this.state = state;
        this.value = value;
        this.range = range;
        this.step = step;
        this.formatter = formatter;
        this.parser = parser;
        this.onValueChange = onValueChange;
    }

    /** focused: whether the field has the focus now. */
    @Override
    public Unit invoke(Object focused) {
        if (!Boolean.TRUE.equals(focused)) {
            commit();
        }
        return Unit.INSTANCE;
    }

    /** What was typed, kept in the range and step, reported and written back. */
    public final void commit() {
        ComponentsKt.updateSliderValue(this.state, this.value, this.range, this.step, this.formatter, this.parser,
                this.onValueChange);
    }
}
