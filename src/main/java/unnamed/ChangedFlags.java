package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * The Compose runtime member of this merged helper class: update = RecomposeScopeImplKt.updateChangedFlags,
 * the changed flags a restarted composable is called with.
 */
public final class ChangedFlags {

    public static int update(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
