package unnamed;

import androidx.compose.ui.graphics.Color;

/** Holder: Compose's Color.Unspecified under the name the vector parser reads it by. */
public final class ColorPairNone {
    public static final long UNSPECIFIED = Color.Unspecified;

    private ColorPairNone() {
    }
}
