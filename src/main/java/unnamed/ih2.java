package unnamed;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.BiasAlignment;

/**
 * R8-merged class: only its Compose UI members are here (the Alignment constants, lettered in the order Alignment lists them);
 * they hand on to the canonical code (see docs/names.md). Other parts add their own members.
 */
public final class ih2 {
    private ih2() {
    }

    public static final BiasAlignment t = (BiasAlignment) Alignment.TopStart;

    public static final BiasAlignment u = (BiasAlignment) Alignment.TopCenter;

    public static final BiasAlignment v = (BiasAlignment) Alignment.TopEnd;

    public static final BiasAlignment w = (BiasAlignment) Alignment.CenterStart;

    public static final BiasAlignment x = (BiasAlignment) Alignment.Center;

    public static final BiasAlignment y = (BiasAlignment) Alignment.CenterEnd;

    public static final BiasAlignment z = (BiasAlignment) Alignment.BottomStart;

    public static final BiasAlignment A = (BiasAlignment) Alignment.BottomCenter;

    public static final BiasAlignment B = (BiasAlignment) Alignment.BottomEnd;

    public static final BiasAlignment.Vertical C = (BiasAlignment.Vertical) Alignment.Top;

    public static final BiasAlignment.Vertical D = (BiasAlignment.Vertical) Alignment.CenterVertically;

    public static final BiasAlignment.Vertical E = (BiasAlignment.Vertical) Alignment.Bottom;

    public static final BiasAlignment.Horizontal F = (BiasAlignment.Horizontal) Alignment.Start;

    public static final BiasAlignment.Horizontal G = (BiasAlignment.Horizontal) Alignment.CenterHorizontally;

    public static final BiasAlignment.Horizontal H = (BiasAlignment.Horizontal) Alignment.End;
}
