package unnamed;

import androidx.compose.ui.text.font.FontWeight;

/** Holder: Compose's FontWeight constants under the name the code uses (see docs/names.md). */
public final class Weight {
    public static final FontWeight bold = FontWeight.Bold;
    public static final FontWeight normal = FontWeight.Normal;

    private Weight() {
    }
}
