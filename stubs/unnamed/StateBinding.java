// Stand-in (merged Compose foundation code; see README "Stand-ins"): kind 28, where a text field's
// magnifier is centred (a boxed Offset). The host draws no magnifier and the stand-in's selection
// manager drags no handle, so the centre is always Offset.Unspecified (no magnifier shown).
package unnamed;

import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.ui.geometry.Offset;
import kotlin.jvm.functions.Function0;

public final class StateBinding implements Function0<Offset> {
    public final TextFieldSelectionManager manager;
    public final ChipSlot magnifierSize;
    public final byte kind;

    public StateBinding(TextFieldSelectionManager manager, ChipSlot magnifierSize, byte kind) {
        this.manager = manager;
        this.magnifierSize = magnifierSize;
        this.kind = kind;
    }

    @Override
    public Offset invoke() {
        return new Offset(Offset.Unspecified);
    }
}
