package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ShadowKt;
import androidx.compose.ui.graphics.Shape;

/**
 * R8-merged class: only its shadow member is here (Modifier.shadow with its default clip); other
 * parts add their own members.
 */
public final class ShadowModifier {
    private ShadowModifier() {
    }

    /** Modifier.shadow(elevation dp, shape), clipping when there is an elevation (its default). */
    public static Modifier shadow(Modifier modifier, float elevation, Shape shape) {
        return ShadowKt.shadow(modifier, elevation, shape, elevation > 0f);
    }
}
