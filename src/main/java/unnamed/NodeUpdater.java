/*
 * Forwards node-update calls to Updater and ComposeHelpers, with arguments passed in unchanged and
 * no state of its own. The names come in pairs: set and update reach the same Updater.set call,
 * and reconcileKeyHash and updateKeyHash the same updateCompositeKeyHash call.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

/**
 * Holder: the code's name for Updater; it hands on to the canonical code (see docs/names.md).
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class NodeUpdater {
    // Static members only, so it is never instantiated.
    private NodeUpdater() {
    }

    /** Updater.set. */
    public static void set(Function2 setter, Composer composer, Object value) {
        Updater.set(setter, composer, value);
    }

    /** Updater.set. */
    public static void update(Function2 setter, Composer composer, Object value) {
        // Gives the same result as set, so either name may be called.
        Updater.set(setter, composer, value);
    }

    /** Updater.updateCompositeKeyHash. */
    public static void reconcileKeyHash(Composer composer) {
        Updater.updateCompositeKeyHash(composer);
    }

    /** Updater.updateCompositeKeyHash. */
    public static void updateKeyHash(Composer composer) {
        // Gives the same result as reconcileKeyHash.
        Updater.updateCompositeKeyHash(composer);
    }

    /** ComposeHelpers.setCompositeKeyHash. */
    public static void setKeyHash(int hash, Composer composer, Function2 setter, Composer applyComposer) {
        // The four arguments go through in the order they are given.
        ComposeHelpers.setCompositeKeyHash(hash, composer, setter, applyComposer);
    }
}
