package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.OnGloballyPositionedModifierKt;
import kotlin.jvm.functions.Function1;

/** R8-merged bag: only this member is here: onPositioned = Modifier.onGloballyPositioned. */
public final class LayoutModifiers {
    /** Modifier.onGloballyPositioned on the given modifier (ComposeLambda 0, the root's). */
    public static Modifier withCallback(Modifier modifier, Function1 onGloballyPositioned) {
        return OnGloballyPositionedModifierKt.onGloballyPositioned(modifier, onGloballyPositioned);
    }

    private LayoutModifiers() {
    }

    public static Modifier onPositioned(Function1 onGloballyPositioned) {
        return OnGloballyPositionedModifierKt.onGloballyPositioned(Modifier.Companion, onGloballyPositioned);
    }
}
