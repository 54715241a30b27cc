// Stand-in for Compose foundation's androidx.compose.foundation.text.LegacyTextFieldState (see
// README "Stand-ins"): a text field's focus and its last text layout.
package androidx.compose.foundation.text;

import androidx.compose.ui.text.TextLayoutResult;

public final class LegacyTextFieldState {
    public boolean hasFocus;
    public TextLayoutResult layoutResult;

    public TextLayoutResult getLayoutResult() {
        return this.layoutResult;
    }
}
