package unnamed;

import androidx.compose.foundation.Indication;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.semantics.Role;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * R8-merged class: only its clickable member is here; it hands on to ModifierTranslate.clickable
 * (see docs/names.md). Other parts add their own members.
 */
public final class ShapeOutline {
    private ShapeOutline() {
    }

    public static Modifier clickable(Modifier modifier, MutableInteractionSource interactionSource, Indication indication,
            boolean enabled, Role role, Function0<Unit> onClick, int mask) {
        return ModifierTranslate.clickable(modifier, interactionSource, indication, enabled, role, onClick, mask);
    }
}
