package unnamed;

import androidx.compose.foundation.text.input.TextFieldState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * The slider's number field's effect, launched again whenever the value changes
 * (ComponentsKt.sliderWithLabel, keyed on the value): the field shows the value, formatted
 * (ComponentsKt.formatValue). The last argument is the coroutine's continuation (none when made).
 */
public final class SliderValueCallback implements Lambda2 {
    public final TextFieldState state;
    public final double value;
    public final Function1 formatter;

    public SliderValueCallback(TextFieldState state, double value, Function1 formatter, Continuation continuation) {
        this.state = state;
        this.value = value;
        this.formatter = formatter;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        this.state.setTextAndPlaceCursorAtEnd(ComponentsKt.formatValue(this.value, this.formatter));
        return Unit.INSTANCE;
    }
}
