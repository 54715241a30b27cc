// Stand-in (merged Compose foundation code; see README "Stand-ins"): kind 9, the platform
// magnifier of selected text for a centre. The host has no magnifier, so it adds nothing to the
// modifier.
package unnamed;

import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class GestureBlock implements Function1<Object, Modifier> {
    public final Function0 center;
    public final Function1 onSizeChanged;
    public final byte kind;

    public GestureBlock(Function0 center, Function1 onSizeChanged, byte kind) {
        this.center = center;
        this.onSizeChanged = onSizeChanged;
        this.kind = kind;
    }

    @Override
    public Modifier invoke(Object center) {
        return Modifier.Companion;
    }
}
