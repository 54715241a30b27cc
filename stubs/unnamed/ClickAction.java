package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A merged click lambda (the code gives it BoundAction's name with kinds 16 and 27, which
 * BoundAction does not have): 16 runs a semantics node's action, 27 runs a context menu item's
 * action and closes the menu.
 */
public final class ClickAction implements Function0 {
    public final Object first;
    public final Object second;
    public final byte kind;

    public ClickAction(Object first, Object second, byte kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (this.kind == 27) {
            ((Function0) ((MenuItemEntry) this.first).action).invoke();
            ((MenuCloser) this.second).close();
        } else {
            ((ActionAdapter2) this.second).run();
        }
        return Unit.INSTANCE;
    }
}
