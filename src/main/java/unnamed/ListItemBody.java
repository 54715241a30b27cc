package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * R8-merged no-argument lambdas over a list screen's state, chosen by kind. Kind 18: a list menu's
 * item action (AppUiUtils.listMenuContent), handed on.
 */
public final class ListItemBody implements Function0<Unit> {
    public final ListState listState;
    public final Function0 itemAction;
    public final byte kind;

    public ListItemBody(ListState listState, Function0 itemAction, byte kind) {
        this.listState = listState;
        this.itemAction = itemAction;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        switch (this.kind) {
            case 18:
                this.itemAction.invoke();
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("no lambda of kind " + this.kind);
        }
    }
}
