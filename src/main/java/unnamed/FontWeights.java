package unnamed;

import androidx.compose.ui.text.font.FontWeight;

/** Holder: Compose's FontWeight constants under the name the code uses (see docs/names.md). */
public final class FontWeights {
    public static final FontWeight labelWeight = FontWeight.Medium;
    public static final FontWeight medium = FontWeight.Medium;

    private FontWeights() {
    }
}
