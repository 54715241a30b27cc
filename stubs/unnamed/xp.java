package unnamed;

import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.DrawModifierKt;
import kotlin.jvm.functions.Function1;

/**
 * R8-merged bag: only these members are here: W, a packed colour converted to sRGB (the
 * stand-in's colours carry sRGB components, so the components are kept and the space id set to
 * sRGB's, 0), and p, drawBehind.
 */
public final class xp {
    private xp() {
    }

    public static long W(long color) {
        return color & ~0x3FL;
    }

    public static Modifier p(Modifier modifier, Function1 onDraw) {
        return DrawModifierKt.drawBehind(modifier, onDraw);
    }

    /** ColorKt.Color(argb): a packed colour from its ARGB value (the switch schemes' colours). */
    public static long e(long argb) {
        return ColorKt.Color(argb);
    }
}
