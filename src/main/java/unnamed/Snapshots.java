package unnamed;

import androidx.compose.runtime.snapshots.MutableSnapshot;
import androidx.compose.runtime.snapshots.Snapshot;
import androidx.compose.runtime.snapshots.SnapshotKt;
import androidx.compose.runtime.snapshots.TransparentObserverMutableSnapshot;
import androidx.compose.runtime.snapshots.TransparentObserverSnapshot;

import androidx.compose.runtime.snapshots.StateObject;
import androidx.compose.runtime.snapshots.StateRecord;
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

    // The runtime's record access, as the merged snapshot-list code (AppUtil) calls it.

    /** The global snapshot lock (SnapshotKt.lock). */
    public static final Object lock = SnapshotKt.getLock();

    public static Snapshot currentSnapshot() {
        return SnapshotKt.currentSnapshot();
    }

    public static StateRecord readable(StateRecord record, StateObject state) {
        return SnapshotKt.readable(record, state);
    }

    public static StateRecord current(StateRecord record) {
        return SnapshotKt.current(record);
    }

    public static StateRecord writableRecord(StateRecord record, StateObject state, Snapshot snapshot) {
        return SnapshotKt.writableRecord(record, state, snapshot);
    }

    public static void notifyWrite(Snapshot snapshot, StateObject state) {
        SnapshotKt.notifyWrite(snapshot, state);
    }
}
