package unnamed;

import androidx.compose.foundation.IndicationNodeFactory;
import androidx.compose.material3.RippleKt;

/**
 * R8-merged class: only its ripple members are here; they hand on to material3's ripple (see
 * docs/names.md). Other parts add their own members.
 */
public final class BrushFactory {
    private BrushFactory() {
    }

    /** ripple of color; bit 0 of mask set means bounded was left out (true). The radius is the component's. */
    public static IndicationNodeFactory create(int mask, long color, boolean bounded) {
        return RippleKt.ripple((mask & 1) != 0 || bounded, Float.NaN, color);
    }

    /** ripple (create). */
    public static IndicationNodeFactory a(int mask, long color, boolean bounded) {
        return create(mask, color, bounded);
    }
}
