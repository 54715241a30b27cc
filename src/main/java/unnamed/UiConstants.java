/*
 * Exposes Compose's Alignment constants as static fields typed as BiasAlignment or its Horizontal
 * and Vertical parts, under the names the layout code reads. Many names share one constant, so
 * changing one field leaves its twins unchanged.
 */
package unnamed;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.BiasAlignment;

/**
 * R8-merged class: only its Compose UI members are here (Alignment constants);
 * they hand on to the canonical code (see docs/names.md). Other parts add their own members.
 */
public final class UiConstants {
    private UiConstants() {
    }

    /**
     * Each cast narrows the declared Alignment type. It holds because Compose builds these
     * constants as BiasAlignment instances; a failed cast would throw when this class is first
     * loaded.
     */
    public static final BiasAlignment topStart = (BiasAlignment) Alignment.TopStart;

    public static final BiasAlignment.Horizontal start = (BiasAlignment.Horizontal) Alignment.Start;

    /**
     * Same constant as start, and also as columnAlignment and itemColumnAlignment below.
     */
    public static final BiasAlignment.Horizontal columnStart = (BiasAlignment.Horizontal) Alignment.Start;

    public static final BiasAlignment.Horizontal columnCenter = (BiasAlignment.Horizontal) Alignment.CenterHorizontally;

    public static final BiasAlignment.Vertical rowCenter = (BiasAlignment.Vertical) Alignment.CenterVertically;

    public static final BiasAlignment.Vertical rowTop = (BiasAlignment.Vertical) Alignment.Top;

    /**
     * Same constant as rowTop.
     */
    public static final BiasAlignment.Vertical top = (BiasAlignment.Vertical) Alignment.Top;

    public static final BiasAlignment.Vertical centered = (BiasAlignment.Vertical) Alignment.CenterVertically;

    public static final BiasAlignment centerAlignment = (BiasAlignment) Alignment.Center;

    /**
     * Same constant as centerAlignment.
     */
    public static final BiasAlignment center = (BiasAlignment) Alignment.Center;

    public static final BiasAlignment.Vertical centerVertically = (BiasAlignment.Vertical) Alignment.CenterVertically;

    public static final BiasAlignment bottomCenter = (BiasAlignment) Alignment.BottomCenter;

    public static final BiasAlignment.Vertical bottomAlignment = (BiasAlignment.Vertical) Alignment.Bottom;

    /**
     * Same constant as topStart, as is overlayAlignment below.
     */
    public static final BiasAlignment boxAlignment = (BiasAlignment) Alignment.TopStart;

    public static final BiasAlignment.Horizontal columnAlignment = (BiasAlignment.Horizontal) Alignment.Start;

    public static final BiasAlignment.Horizontal itemColumnAlignment = (BiasAlignment.Horizontal) Alignment.Start;

    public static final BiasAlignment overlayAlignment = (BiasAlignment) Alignment.TopStart;
}
