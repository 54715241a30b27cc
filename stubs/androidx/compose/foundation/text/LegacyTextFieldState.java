// Stand-in for Compose foundation's androidx.compose.foundation.text.LegacyTextFieldState (see
// README "Stand-ins"): a text field's focus, its last text layout and where its new values go.
package androidx.compose.foundation.text;

import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.ui.text.input.TextFieldValue;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LegacyTextFieldState {
    public boolean hasFocus;
    public TextLayoutResult layoutResult;
    /** The field's owner, told of each new value. */
    public Function1<TextFieldValue, Unit> onValueChange = value -> Unit.INSTANCE;

    public TextLayoutResult getLayoutResult() {
        return this.layoutResult;
    }
}
