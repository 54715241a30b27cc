package unnamed;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * R8-merged class: only its foundation layout members are here (Spacer); they hand on to Compose's
 * foundation stand-in (see docs/names.md). Other parts add their own members.
 */
public final class SpacerLayout {
    private SpacerLayout() {
    }

    /** Spacer, composer first as the code calls it. */
    public static void spacer(Composer composer, Modifier modifier) {
        SpacerKt.Spacer(modifier, composer, 0);
    }

    /** Spacer, modifier first (ComposeBlockLambda 0: the space the sheet leaves free). */
    public static void render(Modifier modifier, Composer composer, int changed) {
        SpacerKt.Spacer(modifier, composer, changed);
    }
}
