package unnamed;

import androidx.compose.ui.text.TextRange;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** STAND-IN for a text field menu's selection items (SwitchLambda kind 25), by kind: 0 hides the toolbar, 1 selects all, 2 asks for autofill. */
public final class SelectAction implements Function0 {
    public final EditState state;
    public final byte kind;

    public SelectAction(EditState state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 0:
                this.state.manager.showToolbar(false);
                break;
            case 1:
                this.state.manager.setSelection(TextRange.pack(0, this.state.currentValue().text.text.length()));
                break;
            default:
                this.state.autofillRequested = true;
        }
        return Unit.INSTANCE;
    }
}
