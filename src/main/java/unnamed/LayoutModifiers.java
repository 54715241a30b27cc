package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.OnGloballyPositionedModifierKt;
import kotlin.jvm.functions.Function1;

/** R8-merged bag: only this member is here: onPositioned = Modifier.onGloballyPositioned. */
public final class LayoutModifiers {
    private LayoutModifiers() {
    }

    public static Modifier onPositioned(Function1 onGloballyPositioned) {
        return OnGloballyPositionedModifierKt.onGloballyPositioned(Modifier.Companion, onGloballyPositioned);
    }
}
