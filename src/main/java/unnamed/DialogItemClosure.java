package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The click of one button of a dialog (a merged class; kind 0 is CommonComposables.renderStatusList's):
 * the dialog's button callback gets the button's index.
 */
public final class DialogItemClosure implements Function0<Unit> {
    public final DialogAction action;
    public final Function1 onClick;
    public final int index;
    public final byte kind;

    public DialogItemClosure(DialogAction action, Function1 onClick, int index, byte kind) {
        this.action = action;
        this.onClick = onClick;
        this.index = index;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        this.onClick.invoke(this.index);
        return Unit.INSTANCE;
    }
}
