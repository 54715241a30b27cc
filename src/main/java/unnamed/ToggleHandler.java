package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A switch's tap (kind 0, SwitchAnimation.toggle): the switch shows the new state at once, and
 * the caller's callback (none: the switch only shows it) gets it.
 */
public final class ToggleHandler implements Function1<Object, Unit> {
    public final byte kind;
    public final Function1 callback;
    public final MutableState displayedState;
    public final boolean checked;

    public ToggleHandler(byte kind, Function1 callback, MutableState displayedState, boolean checked) {
        this.kind = kind;
        this.callback = callback;
        this.displayedState = displayedState;
        this.checked = checked;
    }

    @Override
    public Unit invoke(Object newValue) {
        this.displayedState.setValue(newValue);
        if (this.callback != null) {
            this.callback.invoke(newValue);
        }
        return Unit.INSTANCE;
    }
}
