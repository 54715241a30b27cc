// Stand-in (merged Compose foundation code; see README "Stand-ins"): what a text field's
// set-selection action reads (ComposeBlock 7): the offset mapping of its shown text, whether it is
// enabled, its value, its selection manager and its state (where new values go).
package unnamed;

import androidx.compose.foundation.text.LegacyTextFieldState;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.ui.text.input.OffsetMapping;
import androidx.compose.ui.text.input.TextFieldValue;

public final class SelectionController {
    public final OffsetMapping offsetMapping;
    public final boolean enabled;
    public final TextFieldValue textValue;
    public final TextFieldSelectionManager state;
    public final LegacyTextFieldState callbacks;

    public SelectionController(OffsetMapping offsetMapping, boolean enabled, TextFieldValue textValue,
            TextFieldSelectionManager state, LegacyTextFieldState callbacks) {
        this.offsetMapping = offsetMapping;
        this.enabled = enabled;
        this.textValue = textValue;
        this.state = state;
        this.callbacks = callbacks;
    }
}
