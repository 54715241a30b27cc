package unnamed;

import androidx.compose.foundation.layout.Arrangement;

/**
 * R8-merged class: only its Compose UI members are here (arrangements);
 * they hand on to the canonical code (see docs/names.md). Other parts add their own members.
 */
public final class LayoutDefaults {
    private LayoutDefaults() {
    }

    public static final Arrangement.Vertical VERTICAL_TOP = Arrangement.Top;

    public static final Arrangement.Horizontal HORIZONTAL_START = Arrangement.Start;
}
