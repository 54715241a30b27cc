// Stand-in for Compose Foundation's androidx.compose.foundation.interaction.PressInteractionKt
// (Compose UI cannot be had here; see README "Stand-ins"): collectIsPressedAsState, in the shape
// the compiler lowers it to.
package androidx.compose.foundation.interaction;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;

public final class PressInteractionKt {
    private PressInteractionKt() {
    }

    /** Whether the source has a press going on, as state. */
    @SuppressWarnings("unchecked")
    public static State<Boolean> collectIsPressedAsState(InteractionSource source, Composer composer, int changed) {
        composer.startReplaceGroup(-1692965168);
        Object remembered = composer.rememberedValue();
        if (remembered == Composer.Companion.getEmpty()) {
            remembered = SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy());
            composer.updateRememberedValue(remembered);
        }
        MutableState<Boolean> pressed = (MutableState<Boolean>) remembered;
        EffectsKt.LaunchedEffect(source, PressInteractionEffectsKt.pressedStateEffect(source, pressed), composer, 0);
        composer.endReplaceGroup();
        return pressed;
    }
}
