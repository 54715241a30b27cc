/*
 * Composes the root surface: a box that fills the window, painted in the light or dark background
 * colour, with the content laid out from the top start. It follows the Compose restart-group
 * pattern. It records whether the content changed, skips the body when nothing changed, and
 * registers a ScreenContentRenderer so the block can recompose alone.
 */
package unnamed;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.layout.LayoutKt;
import kotlin.jvm.functions.Function2;

/**
 * The root's surface (ScreenContentRenderer kind 6 is its restart block): the whole window in the
 * theme's background colour (ColorPalette.background, light or dark), the content on it.
 */
public final class SurfaceWrapper {
    private SurfaceWrapper() {
    }

    public static void wrap(ComposableLambda content, Composer composer, int changed) {
        composer = composer.startRestartGroup(1262618705);
        int dirty = changed;
        if ((changed & 6) == 0) {
            // When the caller gives no change info for the content (bits 1 and 2 clear), the
            // lambda instance is compared: 4 means it changed, 2 means it is the same.
            dirty |= composer.changedInstance(content) ? 4 : 2;
        }
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            boolean dark = (Boolean) composer.consume(ThemeLocals.LocalIsDarkTheme);
            Modifier surface = BackgroundKt.background(SizeKt.fillMaxSize(Modifier.Companion, 1f),
                    ColorPalette.background.forTheme(dark), RectangleShapeKt.RectangleShape);
            LayoutKt.Layout((Function2) content, surface, BoxKt.maybeCachedBoxMeasurePolicy(Alignment.TopStart, false), composer, 0, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        // This is null when the body read no state, leaving nothing to restart.
        if (scope != null) {
            scope.updateScope(new ScreenContentRenderer(content, (byte) 6));
        }
    }
}
