package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** STAND-IN for a context menu item's click (SwitchLambda kinds 25 and 28): runs the item's action (the scope it was given is the menu's). */
public final class ActionAdapter implements Function0 {
    public final Object scope;
    public final Function0 action;
    public final byte kind;

    public ActionAdapter(Object scope, Function0 action, byte kind) {
        this.scope = scope;
        this.action = action;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
