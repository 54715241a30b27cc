package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;

/**
 * R8-merged class: only its Image members are here; they hand on to Compose's foundation stand-in
 * (see docs/names.md). Other parts add their own members.
 */
public final class cq {
    private cq() {
    }

    /** Image in its real shape: bit i of defaults set means the i-th argument was left out. */
    public static void h(Painter painter, String contentDescription, Modifier modifier, Alignment alignment,
            ContentScale contentScale, float alpha, ColorFilter colorFilter, Composer composer, int changed, int defaults) {
        ClefWizardContent.image(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter, composer,
                changed, defaults);
    }

    /** The root view of an activity's window (TensorUtils.registerFocusListener), or null without an activity. */
    public static android.view.View e0(android.app.Activity activity) {
        return activity == null ? null : activity.getWindow().getDecorView().getRootView();
    }
}
