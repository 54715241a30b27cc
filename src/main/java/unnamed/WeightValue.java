package unnamed;

import androidx.compose.ui.text.font.FontWeight;

/** Holder: Compose's FontWeight constants under the name the code uses (see docs/names.md). */
public final class WeightValue {
    public static final FontWeight MEDIUM = FontWeight.Medium;
    public static final FontWeight REGULAR = FontWeight.Normal;

    private WeightValue() {
    }
}
