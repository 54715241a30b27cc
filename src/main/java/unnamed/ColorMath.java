package unnamed;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;

/**
 * The Compose runtime member of this merged helper class: currentKeyHash = currentCompositeKeyHashCode
 * (ComposablesKt.getCurrentCompositeKeyHashCode).
 */
public final class ColorMath {

    public static long currentKeyHash(Composer composer) {
        return ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0);
    }
}
