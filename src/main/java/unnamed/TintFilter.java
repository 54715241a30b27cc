package unnamed;

import androidx.compose.ui.graphics.BlendModeColorFilter;

/** Holder: Compose's BlendModeColorFilter in the code's argument order (blend mode, colour). */
public final class TintFilter extends BlendModeColorFilter {
    public TintFilter(int blendMode, long color) {
        super(color, blendMode);
    }
}
