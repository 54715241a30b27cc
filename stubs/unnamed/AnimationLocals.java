package unnamed;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/** STAND-IN: the composition local of the AnimationTarget (none provided: null). */
public final class AnimationLocals {
    public static final ProvidableCompositionLocal current = CompositionLocalKt.staticCompositionLocalOf(() -> null);

    private AnimationLocals() {
    }
}
