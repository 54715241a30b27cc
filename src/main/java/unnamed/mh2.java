package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * The Compose runtime member of this merged helper class: Y = RecomposeScopeImplKt.updateChangedFlags,
 * the changed flags a restarted composable is called with.
 */
public final class mh2 {

    public static int Y(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
