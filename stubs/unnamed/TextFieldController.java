// Stand-in (merged Compose foundation code; see README "Stand-ins"): what a text field's
// set-selection action reads (ComposeBlock 24): the field's state, whether it is enabled, and its
// text toolbar.
package unnamed;

import androidx.compose.foundation.text.input.internal.selection.TextToolbarState;

public final class TextFieldController {
    public final TextState state;
    public final boolean enabled;
    public final Toolbar toolbar = new Toolbar();

    public TextFieldController(TextState state, boolean enabled) {
        this.state = state;
        this.enabled = enabled;
    }

    /** The field's text toolbar: which one it shows. */
    public static final class Toolbar {
        public TextToolbarState mode = TextToolbarState.None;

        public void setMode(TextToolbarState mode) {
            this.mode = mode;
        }
    }
}
