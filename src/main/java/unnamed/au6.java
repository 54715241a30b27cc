package unnamed;

import androidx.compose.foundation.Indication;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.selection.SelectableKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.semantics.Role;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * R8-merged class: only its selectable member is here; it hands on to Compose's selectable (see
 * docs/names.md). Other parts add their own members.
 */
public final class au6 {
    private au6() {
    }

    /** selectable; bit 3 of mask set means enabled was left out (true), bit 4 that role was (none). */
    public static Modifier M(Modifier modifier, boolean selected, MutableInteractionSource interactionSource,
            Indication indication, boolean enabled, Role role, Function0<Unit> onClick, int mask) {
        return SelectableKt.selectable(modifier, selected, interactionSource, indication, (mask & 8) != 0 || enabled,
                (mask & 0x10) != 0 ? null : role, onClick);
    }
}
