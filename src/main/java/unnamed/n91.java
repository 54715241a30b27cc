package unnamed;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;

/**
 * The Compose runtime member of this merged helper class: p = currentCompositeKeyHashCode
 * (ComposablesKt.getCurrentCompositeKeyHashCode).
 */
public final class n91 {

    public static long p(Composer composer) {
        return ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0);
    }
}
