// Stand-in for Material's CircularProgressIndicator as R8 named it (xu4.b), see README "Stand-ins".
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * The busy ring in the leaderboard header's account row (ModeCard), drawn as the app's busy ring
 * (SurfaceKt.show, 32 dp, the accent colour where none is given: bit 1 of defaults).
 */
public final class xu4 {
    private xu4() {
    }

    public static void b(Modifier modifier, long color, int strokeCap, float a3, float a4, float a5, float a6, double a7, double a8,
            Object a9, Composer composer, int changed, int defaults) {
        long shown = (defaults & 2) != 0 ? ColorPalette.accent.color : color;
        SurfaceKt.show(modifier != null ? modifier : Modifier.Companion, 32f, shown, 0f, 0f, 0f, 0f, composer, 0);
    }
}
