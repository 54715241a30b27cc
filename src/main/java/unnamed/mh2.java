package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.unit.DpSize;

/**
 * R8-merged static bag. The members here: Y = RecomposeScopeImplKt.updateChangedFlags (the Compose
 * runtime: the changed flags a restarted composable is called with) and h = DpSize(width, height)
 * (Compose UI). Other parts add their own members (AnimatedVisibility, the app's composables).
 */
public final class mh2 {

    public static int Y(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    /** DpSize(width, height): the packed value. */
    public static long h(float width, float height) {
        return DpSize.pack(width, height);
    }
}
