package unnamed;

import androidx.compose.foundation.IndicationNodeFactory;

/**
 * R8-merged static bag: only its Compose member is here (a = the material3 ripple with its
 * defaults mask, as BrushFactory.create), handing on to the canonical code (docs/names.md).
 */
public final class ic4 {
    private ic4() {
    }

    public static IndicationNodeFactory a(int mask, long color, boolean bounded) {
        return BrushFactory.create(mask, color, bounded);
    }
}
