package unnamed;

import androidx.compose.ui.focus.FocusRequester;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A text field's keyboard action in the custom-program editor (kinds 0 and 1: the name and the
 * other-language name): the next field takes the focus.
 */
public final class TextChangeCallback implements Function0<Unit> {
    public final FocusRequester next;
    public final byte kind;

    public TextChangeCallback(FocusRequester next, byte kind) {
        this.next = next;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        this.next.requestFocus();
        return Unit.INSTANCE;
    }
}
