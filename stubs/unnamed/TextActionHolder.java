package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** STAND-IN for a selection manager menu item's action (SwitchLambda kind 28): the action, its follow-up, then the handles shown. */
public final class TextActionHolder implements Function0 {
    public final Function0 action;
    public final Function0 then;
    public final SelectionManager manager;
    public final TextAction handles;
    public final byte kind;

    public TextActionHolder(Function0 action, Function0 then, SelectionManager manager, TextAction handles, byte kind) {
        this.action = action;
        this.then = then;
        this.manager = manager;
        this.handles = handles;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        this.action.invoke();
        if (this.then != null) {
            this.then.invoke();
        }
        this.manager.setHandleState(this.handles);
        return Unit.INSTANCE;
    }
}
