package unnamed;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/** The collapsing header's scroll (AnimationTarget), provided by the screen that scrolls; by default one at 0. */
public final class AnimationTargetLocal {
    public static final ProvidableCompositionLocal<AnimationTarget> local = CompositionLocalKt.compositionLocalOf(
            androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy(), AnimationTarget::new);

    private AnimationTargetLocal() {
    }
}
