// Stand-in for Compose UI's androidx.compose.ui.draw.shadow (Compose UI cannot be had here; see
// README "Stand-ins"): the host's renderer draws no elevation shadow; a shadow that clips still
// clips what it decorates to its shape.
package androidx.compose.ui.draw;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

public final class ShadowKt {
    private ShadowKt() {
    }

    public static Modifier shadow(Modifier modifier, float elevation, Shape shape, boolean clip) {
        return clip ? ClipKt.clip(modifier, shape) : modifier;
    }
}
