package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

/**
 * R8-merged class: only its Compose UI members are here (Updater.set and the step after the key hash);
 * they hand on to the canonical code (see docs/names.md). Other parts add their own members.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class rm2 {
    private rm2() {
    }

    /** Updater.set. */
    public static void L(Function2 setter, Composer composer, Object value) {
        Updater.set(setter, composer, value);
    }

    /** Updater.updateCompositeKeyHash. */
    public static void J(Composer composer) {
        Updater.updateCompositeKeyHash(composer);
    }
}
