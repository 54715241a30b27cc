/*
 * Composable body that stores ten constructor values and, on each invoke with a Composer, passes
 * them all to IconRow.content; the changed-flags argument it receives is unboxed and then ignored.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class AnimatedIconRow implements Function2 {
    public final double startAlpha;
    public final double endAlpha;
    public final IconRowSpec animationSpec;
    public final Float iconTint;
    public final int iconSize;
    public final float startX;
    public final float startY;
    public final float endX;
    public final long duration;
    public final rl2 iconType;

    /**
     * Parameters arrive in a different order from the field declarations: the three floats and the
     * duration come first, then the two alphas, the icon type, the spec, the tint and the int.
     */
    public AnimatedIconRow(float f, float f2, float f3, long j, double d, double d2, rl2 iconType, IconRowSpec iconRowSpec, Float f4, int i) {
        this.startX = f;
        this.startY = f2;
        this.endX = f3;
        this.duration = j;
        this.startAlpha = d;
        this.endAlpha = d2;
        this.iconType = iconType;
        this.animationSpec = iconRowSpec;
        this.iconTint = f4;
        this.iconSize = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        Composer composer = (Composer) obj;
        // The stored iconSize, with bit 0 forced on by the | 1, goes through mh2.Y and becomes the
        // call's last argument in place of the incoming flags.
        IconRow.content(this.startX, this.startY, this.endX, this.duration, this.startAlpha, this.endAlpha, this.iconType, this.animationSpec, this.iconTint, composer, mh2.Y(this.iconSize | 1));
        return Unit.INSTANCE;
    }
}
