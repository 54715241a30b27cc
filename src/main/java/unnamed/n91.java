package unnamed;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Color;

/**
 * R8-merged static bag. The members here: p = currentCompositeKeyHashCode
 * (ComposablesKt.getCurrentCompositeKeyHashCode, the Compose runtime) and W = Color.copy(alpha)
 * (Compose UI). Other parts add their own members (the persistent collections' factories).
 */
public final class n91 {

    public static long p(Composer composer) {
        return ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0);
    }

    /** Color.copy(alpha = alpha). */
    public static long W(long color, float alpha) {
        return Color.copy(color, alpha);
    }
}
