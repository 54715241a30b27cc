package unnamed;

import androidx.compose.foundation.text.input.TextFieldState;
import androidx.compose.ui.focus.FocusManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The slider's number field's keyboard action (ComponentsKt.sliderWithLabel): what was typed is
 * committed as on a loss of focus (SliderChangeHandler), then the field gives the focus up.
 */
public final class SliderDragHandler extends SliderChangeHandler implements Function0<Unit> {
    public final FocusManager focusManager;

    public SliderDragHandler(TextFieldState state, double value, ValueRange range, Double step, Function1 formatter,
            Function1 parser, Function1 onValueChange, FocusManager focusManager) {
        super(state, value, range, step, formatter, parser, onValueChange);
        this.focusManager = focusManager;
    }

    @Override
    public Unit invoke() {
        commit();
        if (this.focusManager != null) {
            this.focusManager.clearFocus(false);
        }
        return Unit.INSTANCE;
    }
}
