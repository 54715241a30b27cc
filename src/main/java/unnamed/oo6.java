package unnamed;

import androidx.compose.animation.core.TwoWayConverter;
import androidx.compose.animation.core.VectorConverters;
import androidx.compose.foundation.Indication;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.OffsetKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.semantics.Role;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.IntOffset;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * R8-merged class: only its Compose UI members are here (offset, clickable and scroll modifiers);
 * they hand on to the canonical code (see docs/names.md). Other parts add their own members.
 */
public final class oo6 {
    private oo6() {
    }

    /** Compose animation's Float.VectorConverter (VectorConverters.Float). */
    public static final TwoWayConverter f = VectorConverters.Float;

    /** OffsetKt.offset; mask bits 1, 2 zero x, y. */
    public static Modifier k0(Modifier modifier, float x, float y, int mask) {
        return OffsetKt.offset(modifier, (mask & 1) != 0 ? 0f : x, (mask & 2) != 0 ? 0f : y);
    }

    /** OffsetKt.offset by a pixel-offset block. */
    public static Modifier i0(Modifier modifier, Function1<? super Density, IntOffset> offset) {
        return OffsetKt.offset(modifier, offset);
    }

    /** OffsetKt.offset. */
    public static Modifier j0(Modifier modifier, float x, float y) {
        return OffsetKt.offset(modifier, x, y);
    }

    /** clickable (ModifierTranslate.clickable). */
    public static Modifier L(Modifier modifier, MutableInteractionSource interactionSource, Indication indication,
            boolean enabled, Role role, Function0<Unit> onClick, int mask) {
        return ModifierTranslate.clickable(modifier, interactionSource, indication, enabled, role, onClick, mask);
    }

    /** ScrollKt.rememberScrollState from 0. */
    public static ScrollState o0(Composer composer) {
        return ScrollKt.rememberScrollState(0, composer, 0, 1);
    }

    /** verticalScroll (ModifierTranslate.verticalScroll). */
    public static Modifier u0(Modifier modifier, ScrollState state, boolean enabled, Object flingBehavior) {
        return ModifierTranslate.verticalScroll(modifier, state, enabled, flingBehavior);
    }
}
