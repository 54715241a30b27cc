package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** STAND-IN for a selection manager menu's edit (SwitchLambda kind 28), by kind: 0 cut, 1 copy, 2 paste. */
public final class ItemAction implements Function0 {
    public final SelectionManager manager;
    public final Object extra;
    public final byte kind;

    public ItemAction(SelectionManager manager, Object extra, byte kind) {
        this.manager = manager;
        this.extra = extra;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 0:
                this.manager.cut();
                break;
            case 1:
                this.manager.copy(true);
                break;
            default:
                this.manager.paste();
        }
        return Unit.INSTANCE;
    }
}
