package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * STAND-IN: Navigation 3's entry decorator (NavEntryDecorator), made by AppUiUtils.rememberBoundState
 * over a saveable state holder: what to do when an entry is popped (onPop, with the entry's key)
 * and how an entry's content is composed (decorate: entry, composer, changed).
 */
public final class BoundState {
    public final Function1 onPop;
    public final Function3 decorate;

    public BoundState(Function1 onPop, Function3 decorate) {
        this.onPop = onPop;
        this.decorate = decorate;
    }
}
