package unnamed;

import androidx.compose.animation.core.CubicBezierEasing;
import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.EasingKt;

/**
 * Holder: Compose's easing curves under the names the code uses (see docs/names.md); each curve
 * follows from its name (material's standard and emphasized curves, CSS's ease).
 */
public final class Easings {
    public static final Easing LINEAR = EasingKt.getLinearEasing();
    public static final Easing standard = EasingKt.getFastOutSlowInEasing();
    public static final Easing DEFAULT = EasingKt.getFastOutSlowInEasing();
    public static final Easing emphasized = new CubicBezierEasing(0.2f, 0f, 0f, 1f);
    public static final CubicBezierEasing EASE = new CubicBezierEasing(0.25f, 0.1f, 0.25f, 1f);

    private Easings() {
    }
}
