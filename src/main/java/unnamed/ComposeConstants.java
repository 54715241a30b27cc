package unnamed;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.BiasAlignment;

/**
 * R8-merged class: only its Compose UI members are here (Alignment constants);
 * they hand on to the canonical code (see docs/names.md). Other parts add their own members.
 */
public final class ComposeConstants {
    private ComposeConstants() {
    }

    public static final BiasAlignment.Vertical ALIGN_TOP = (BiasAlignment.Vertical) Alignment.Top;

    public static final BiasAlignment.Horizontal CENTER_HORIZONTALLY = (BiasAlignment.Horizontal) Alignment.CenterHorizontally;
}
