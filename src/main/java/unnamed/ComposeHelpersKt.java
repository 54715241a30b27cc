package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * The Compose runtime member of this merged helper class: spreadBits = RecomposeScopeImplKt.updateChangedFlags,
 * the changed flags a restarted composable is called with.
 */
public final class ComposeHelpersKt {

    public static int spreadBits(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
