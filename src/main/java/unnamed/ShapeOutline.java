package unnamed;

import androidx.compose.foundation.Indication;
import androidx.compose.foundation.layout.RowColumnParentData;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.Measurable;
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

    /** Compose's Row/Column parent data of a child (RowColumnImpl's rowColumnParentData): null for none. */
    public static RowColumnParentData layoutData(Measurable measurable) {
        Object data = measurable.getParentData();
        return data instanceof RowColumnParentData ? (RowColumnParentData) data : null;
    }

    /** The child's weight (RowColumnImpl's weight): 0 without parent data. */
    public static float weightOf(RowColumnParentData data) {
        return data != null ? data.weight : 0f;
    }
}
