package unnamed;

import androidx.compose.foundation.IndicationNodeFactory;

/** R8-merged class: only its ripple member is here (material3's ripple, as BrushFactory.create). */
public final class RippleFactory {
    private RippleFactory() {
    }

    /** ripple of color; bit 0 of mask set means bounded was left out (true). */
    public static IndicationNodeFactory ripple(int mask, long color, boolean bounded) {
        return BrushFactory.create(mask, color, bounded);
    }
}
