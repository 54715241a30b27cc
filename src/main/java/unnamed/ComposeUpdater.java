package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

/**
 * R8-merged class: only its Compose UI members are here (Updater.set and the step after the key hash);
 * they hand on to the canonical code (see docs/names.md). Other parts add their own members.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class ComposeUpdater {
    private ComposeUpdater() {
    }

    /** Updater.set. */
    public static void set(Function2 setter, Composer composer, Object value) {
        Updater.set(setter, composer, value);
    }

    /** Updater.set. */
    public static void update(Function2 setter, Composer composer, Object value) {
        Updater.set(setter, composer, value);
    }

    /** Updater.updateCompositeKeyHash. */
    public static void applyKeyHash(Composer composer) {
        Updater.updateCompositeKeyHash(composer);
    }

    /** Updater.updateCompositeKeyHash. */
    public static void initializeUpdater(Composer composer) {
        Updater.updateCompositeKeyHash(composer);
    }

    /** Updater.updateCompositeKeyHash. */
    public static void syncNode(Composer composer) {
        Updater.updateCompositeKeyHash(composer);
    }
}
