package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

/**
 * Holder: the code's name for Updater; it hands on to the canonical code (see docs/names.md).
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class Updater2 {
    private Updater2() {
    }

    /** Updater.set. */
    public static void set(Function2 setter, Composer composer, Object value) {
        Updater.set(setter, composer, value);
    }
}
