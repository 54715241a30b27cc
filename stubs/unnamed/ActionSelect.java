package unnamed;

import androidx.compose.ui.text.TextRange;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** STAND-IN for a selection manager menu's selection items (SwitchLambda kind 28), by kind: 7 hides the toolbar, 8 selects all, 9 autofill (nothing to fill here). */
public final class ActionSelect implements Function0 {
    public final SelectionManager manager;
    public final byte kind;

    public ActionSelect(SelectionManager manager, byte kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (this.kind == 7) {
            this.manager.showToolbar(false);
        } else if (this.kind == 8) {
            this.manager.setSelection(TextRange.pack(0, this.manager.state.getValue().text.text.length()));
        }
        return Unit.INSTANCE;
    }
}
