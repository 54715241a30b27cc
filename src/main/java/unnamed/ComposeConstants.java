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

    /** A slide from or to the start edge: a whole width to the left. */
    public static final OffsetFunction OFFSET_START =
            size -> androidx.compose.ui.unit.IntOffset.pack(-androidx.compose.ui.unit.IntSize.getWidth(size), 0);

    /** A slide from or to the end edge: a whole width to the right. */
    public static final OffsetFunction OFFSET_END =
            size -> androidx.compose.ui.unit.IntOffset.pack(androidx.compose.ui.unit.IntSize.getWidth(size), 0);
}
