/*
 * Exposes Compose's Alignment constants under the names other code uses. Each is cast to
 * BiasAlignment or its Vertical or Horizontal form, which Compose UI uses for these constants.
 */
package unnamed;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.BiasAlignment;

/**
 * Holder: the code's name for the Alignment constants; it hands on to the canonical code (see docs/names.md).
 */
public final class AlignmentConstants {
    private AlignmentConstants() {
    }

    public static final BiasAlignment.Vertical TOP = (BiasAlignment.Vertical) Alignment.Top;

    public static final BiasAlignment.Vertical CENTER_VERTICALLY = (BiasAlignment.Vertical) Alignment.CenterVertically;

    public static final BiasAlignment.Horizontal START = (BiasAlignment.Horizontal) Alignment.Start;

    public static final BiasAlignment TOP_START = (BiasAlignment) Alignment.TopStart;

    public static final BiasAlignment TOP_CENTER = (BiasAlignment) Alignment.TopCenter;

    public static final BiasAlignment.Horizontal CENTER_HORIZONTALLY = (BiasAlignment.Horizontal) Alignment.CenterHorizontally;

    /**
     * Despite its name, this is a horizontal alignment equal to Alignment.Start, the same value as
     * START.
     */
    public static final BiasAlignment.Horizontal VERTICAL_BIAS_TOP = (BiasAlignment.Horizontal) Alignment.Start;

    public static final BiasAlignment DEFAULT = (BiasAlignment) Alignment.TopStart;

    /**
     * TOP_LEFT is TopStart, the same as TOP_START and DEFAULT. Start becomes the right side in
     * right-to-left layouts.
     */
    public static final BiasAlignment TOP_LEFT = (BiasAlignment) Alignment.TopStart;

    public static final BiasAlignment BOTTOM_LEFT = (BiasAlignment) Alignment.BottomStart;

    /**
     * BOTTOM_RIGHT is BottomEnd, like BOTTOM_END, so it mirrors to the left in right-to-left
     * layouts.
     */
    public static final BiasAlignment BOTTOM_RIGHT = (BiasAlignment) Alignment.BottomEnd;

    public static final BiasAlignment BOTTOM_CENTER = (BiasAlignment) Alignment.BottomCenter;

    public static final BiasAlignment BOTTOM_END = (BiasAlignment) Alignment.BottomEnd;
}
