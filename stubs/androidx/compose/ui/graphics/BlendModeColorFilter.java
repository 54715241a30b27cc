// Stand-in for Compose UI's androidx.compose.ui.graphics.BlendModeColorFilter (Compose UI cannot
// be had here; see README "Stand-ins"): a filter that blends one colour into every drawn pixel with
// a blend mode (Compose's BlendMode numbers; those with a Porter-Duff equal are drawn).
package androidx.compose.ui.graphics;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

public class BlendModeColorFilter extends ColorFilter {
    /** Compose's BlendMode values 0 (Clear) to 14 (Screen), in order. */
    private static final PorterDuff.Mode[] MODES = {
        PorterDuff.Mode.CLEAR, PorterDuff.Mode.SRC, PorterDuff.Mode.DST, PorterDuff.Mode.SRC_OVER,
        PorterDuff.Mode.DST_OVER, PorterDuff.Mode.SRC_IN, PorterDuff.Mode.DST_IN, PorterDuff.Mode.SRC_OUT,
        PorterDuff.Mode.DST_OUT, PorterDuff.Mode.SRC_ATOP, PorterDuff.Mode.DST_ATOP, PorterDuff.Mode.XOR,
        PorterDuff.Mode.ADD, PorterDuff.Mode.MULTIPLY, PorterDuff.Mode.SCREEN,
    };

    public final long color;
    public final int blendMode;

    public BlendModeColorFilter(long color, int blendMode) {
        super(new PorterDuffColorFilter(Color.toArgb(color), MODES[blendMode]));
        this.color = color;
        this.blendMode = blendMode;
    }
}
