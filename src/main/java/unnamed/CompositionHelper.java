package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.snapshots.Snapshot;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * R8-merged class: its Compose members are here (Updater.set; the Compose runtime's
 * Snapshot.withoutReadObservation steps); they hand on to the canonical code (see docs/names.md).
 * Other parts add their own members (app() = the app container).
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class CompositionHelper {
    private CompositionHelper() {
    }

    /** Updater.set. */
    public static void set(Function2 setter, Composer composer, Object value) {
        Updater.set(setter, composer, value);
    }

    /** Snapshot.Companion.getCurrentThreadSnapshot. */
    public static Snapshot currentSnapshot() {
        return Snapshot.Companion.getCurrentThreadSnapshot();
    }

    /** Snapshot.Companion.makeCurrentNonObservable: the snapshot that was current before. */
    public static Snapshot makeCurrent(Snapshot snapshot) {
        return Snapshot.Companion.makeCurrentNonObservable(snapshot);
    }

    /** Snapshot.Companion.restoreNonObservable. */
    public static void restoreCurrent(Snapshot snapshot, Snapshot previous, Function1 readObserver) {
        Snapshot.Companion.restoreNonObservable(snapshot, previous, readObserver);
    }
}
