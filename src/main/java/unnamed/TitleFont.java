package unnamed;

import androidx.compose.ui.text.font.FontWeight;

/** Holder: Compose's FontWeight constants under the name the code uses (see docs/names.md). */
public final class TitleFont {
    public static final FontWeight WEIGHT = FontWeight.Bold;

    private TitleFont() {
    }
}
