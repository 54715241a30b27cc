package unnamed;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.BiasAlignment;

/**
 * Holder: the code's name for the Alignment constants; it hands on to the canonical code (see docs/names.md).
 */
public final class UiDefaults {
    private UiDefaults() {
    }

    public static final BiasAlignment BOX_ALIGNMENT = (BiasAlignment) Alignment.TopStart;

    public static final BiasAlignment.Horizontal COLUMN_ALIGNMENT = (BiasAlignment.Horizontal) Alignment.Start;

    public static final BiasAlignment.Horizontal centerHorizontally = (BiasAlignment.Horizontal) Alignment.CenterHorizontally;

    public static final BiasAlignment.Vertical centerVertically = (BiasAlignment.Vertical) Alignment.CenterVertically;
}
