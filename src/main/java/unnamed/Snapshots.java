package unnamed;

import androidx.compose.runtime.snapshots.MutableSnapshot;
import androidx.compose.runtime.snapshots.Snapshot;
import androidx.compose.runtime.snapshots.SnapshotKt;
import androidx.compose.runtime.snapshots.TransparentObserverMutableSnapshot;
import androidx.compose.runtime.snapshots.TransparentObserverSnapshot;

import java.util.function.Supplier;

import kotlin.jvm.functions.Function1;

/**
 * Holder: the Compose runtime's snapshot internals under the names UiHelpers calls them by: the
 * thread's current snapshot, a transparent snapshot over a previous one (the runtime's
 * createTransparentSnapshotWithNoParentReadObserver, made through the runtime's own classes) and
 * the merged read observer.
 */
public final class Snapshots {
    public static final Supplier threadSnapshot = () -> Snapshot.Companion.getCurrentThreadSnapshot();

    private Snapshots() {
    }

    public static Snapshot createTransparent(Snapshot previous, Function1 readObserver, boolean ownsPrevious) {
        if (previous == null || previous instanceof MutableSnapshot) {
            return new TransparentObserverMutableSnapshot((MutableSnapshot) previous, readObserver, null, false, ownsPrevious);
        }
        return new TransparentObserverSnapshot(previous, readObserver, false, ownsPrevious);
    }

    public static Function1 mergeReadObserver(Function1 readObserver, Function1 parentObserver, boolean mergeReadObserver) {
        return SnapshotKt.mergedReadObserver(readObserver, parentObserver, mergeReadObserver);
    }
}
