package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** STAND-IN for a context menu item's action (SwitchLambda kind 25): the action, then the follow-up when there is one. */
public final class ActionHolder implements Function0 {
    public final Function0 action;
    public final Function0 then;
    public final byte kind;

    public ActionHolder(Function0 action, Function0 then, byte kind) {
        this.action = action;
        this.then = then;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        this.action.invoke();
        if (this.then != null) {
            this.then.invoke();
        }
        return Unit.INSTANCE;
    }
}
