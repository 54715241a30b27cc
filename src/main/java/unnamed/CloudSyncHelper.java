package unnamed;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.BiasAlignment;

/**
 * R8-merged class: only its Compose UI members are here (Alignment constants);
 * they hand on to the canonical code (see docs/names.md). Other parts add their own members.
 */
public final class CloudSyncHelper {
    private CloudSyncHelper() {
    }

    public static final BiasAlignment TOP_LEFT = (BiasAlignment) Alignment.TopStart;

    public static final BiasAlignment.Horizontal VERTICAL_BIAS_TOP = (BiasAlignment.Horizontal) Alignment.Start;

    public static final BiasAlignment.Horizontal VERTICAL_BIAS_CENTER = (BiasAlignment.Horizontal) Alignment.CenterHorizontally;

    public static final BiasAlignment.Vertical HORIZONTAL_BIAS_CENTER = (BiasAlignment.Vertical) Alignment.CenterVertically;

    public static final BiasAlignment.Vertical HORIZONTAL_BIAS_START = (BiasAlignment.Vertical) Alignment.Top;

    public static final BiasAlignment boxAlignment = (BiasAlignment) Alignment.TopStart;

    public static final BiasAlignment.Horizontal columnAlignment = (BiasAlignment.Horizontal) Alignment.Start;

    public static final BiasAlignment.Horizontal flowAlignment = (BiasAlignment.Horizontal) Alignment.Start;

    public static final BiasAlignment.Vertical centerRowAlignment = (BiasAlignment.Vertical) Alignment.CenterVertically;

    public static final BiasAlignment.Vertical topRowAlignment = (BiasAlignment.Vertical) Alignment.Top;

    public static final BiasAlignment innerBoxAlignment = (BiasAlignment) Alignment.TopStart;

    public static final BiasAlignment CENTER = (BiasAlignment) Alignment.Center;

    public static final BiasAlignment BOTTOM_CENTER = (BiasAlignment) Alignment.BottomCenter;

    public static final BiasAlignment BOTTOM_START = (BiasAlignment) Alignment.BottomStart;

    public static final BiasAlignment TOP_CENTER = (BiasAlignment) Alignment.TopCenter;

    public static final BiasAlignment x = (BiasAlignment) Alignment.Center;

    public static final BiasAlignment.Vertical D = (BiasAlignment.Vertical) Alignment.CenterVertically;

    /** okio's ByteString of a copy of the bytes (ByteString.of). */
    public static okio.ByteString fromBytes(byte[] bytes) {
        return okio.ByteString.of(bytes);
    }
}
