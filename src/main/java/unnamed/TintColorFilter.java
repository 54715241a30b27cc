package unnamed;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorFilter;

/**
 * Compose's BlendModeColorFilter in the argument order the code builds it: a blend mode (Compose's
 * BlendMode numbers; 5 is SrcIn, the tint) and a colour. The leaderboard's stars and the editor's
 * icons are tinted with it.
 */
public final class TintColorFilter extends ColorFilter {
    public final int blendMode;
    public final long color;

    public TintColorFilter(int blendMode, long color) {
        super(new PorterDuffColorFilter(Color.toArgb(color), mode(blendMode)));
        this.blendMode = blendMode;
        this.color = color;
    }

    /** Compose's BlendMode numbers as Android's Porter-Duff modes (those the code can name). */
    static PorterDuff.Mode mode(int blendMode) {
        switch (blendMode) {
            case 0:
                return PorterDuff.Mode.CLEAR;
            case 1:
                return PorterDuff.Mode.SRC;
            case 2:
                return PorterDuff.Mode.DST;
            case 3:
                return PorterDuff.Mode.SRC_OVER;
            case 4:
                return PorterDuff.Mode.DST_OVER;
            case 5:
                return PorterDuff.Mode.SRC_IN;
            case 6:
                return PorterDuff.Mode.DST_IN;
            case 7:
                return PorterDuff.Mode.SRC_OUT;
            case 8:
                return PorterDuff.Mode.DST_OUT;
            case 9:
                return PorterDuff.Mode.SRC_ATOP;
            case 10:
                return PorterDuff.Mode.DST_ATOP;
            case 11:
                return PorterDuff.Mode.XOR;
            case 12:
                return PorterDuff.Mode.ADD;
            case 13:
                return PorterDuff.Mode.MULTIPLY;
            case 14:
                return PorterDuff.Mode.SCREEN;
            case 15:
                return PorterDuff.Mode.OVERLAY;
            case 16:
                return PorterDuff.Mode.DARKEN;
            default:
                return PorterDuff.Mode.LIGHTEN;
        }
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TintColorFilter && ((TintColorFilter) other).blendMode == this.blendMode
                && ((TintColorFilter) other).color == this.color;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.color) * 31 + this.blendMode;
    }
}
