package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** STAND-IN for a text field menu's edit (SwitchLambda kind 25), by kind: 1 cut, 2 copy, 3 paste. */
public final class EditAction implements Function0 {
    public final EditState state;
    public final Object extra;
    public final byte kind;

    public EditAction(EditState state, Object extra, byte kind) {
        this.state = state;
        this.extra = extra;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 1:
                this.state.manager.cut();
                break;
            case 2:
                this.state.manager.copy(true);
                break;
            default:
                this.state.manager.paste();
        }
        return Unit.INSTANCE;
    }
}
