package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.DrawModifierKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * R8-merged class: only its Compose UI members are here (Color factories, drawBehind);
 * they hand on to the canonical code (see docs/names.md). Other parts add their own members.
 */
public class ColorUtils {
    public ColorUtils() {
    }

    /** ColorKt.Color from the ARGB bits in the low 32 bits. */
    public static long fromLong(long argb) {
        return ColorKt.Color(argb);
    }

    /** ColorKt.Color from the ARGB bits in the low 32 bits. */
    public static long fromArgb(long argb) {
        return ColorKt.Color(argb);
    }

    /** ColorKt.Color from the ARGB bits in the low 32 bits. */
    public static long colorFromLong(long argb) {
        return ColorKt.Color(argb);
    }

    /** ColorKt.Color from the ARGB bits in the low 32 bits. */
    public static long argbColor(long argb) {
        return ColorKt.Color(argb);
    }

    /** ColorKt.Color from the ARGB bits in the low 32 bits. */
    public static long toColor(long argb) {
        return ColorKt.Color(argb);
    }

    /** ColorKt.Color from the ARGB bits in the low 32 bits. */
    public static long color(long argb) {
        return ColorKt.Color(argb);
    }

    /** ColorKt.Color from an ARGB int. */
    public static long fromInt(int argb) {
        return ColorKt.Color(argb);
    }

    /** ColorKt.Color from an ARGB int. */
    public static long colorFromInt(int argb) {
        return ColorKt.Color(argb);
    }

    /** DrawModifierKt.drawBehind. */
    public static Modifier drawBehind(Modifier modifier, Function1<? super DrawScope, Unit> onDraw) {
        return DrawModifierKt.drawBehind(modifier, onDraw);
    }
}
