package unnamed;

import androidx.compose.runtime.snapshots.MutableSnapshot;
import androidx.compose.runtime.snapshots.Snapshot;
import androidx.compose.runtime.snapshots.SnapshotKt;
import androidx.compose.runtime.snapshots.TransparentObserverMutableSnapshot;
import androidx.compose.runtime.snapshots.TransparentObserverSnapshot;

import androidx.compose.runtime.snapshots.StateObject;
import androidx.compose.runtime.snapshots.StateRecord;
import java.lang.reflect.Field;
import java.util.AbstractList;
import java.util.Collections;
import java.util.List;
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

    /** The runtime's snapshot lock (SnapshotKt.getLock()). */
    public static final Object lock = SnapshotKt.getLock();

    /**
     * The runtime's global write observers as it holds them now (MultiFunction kind 3 calls each
     * with the state written). The runtime keeps the list private and replaces it on each
     * registration, so it is read afresh on each use.
     */
    public static final List applyObservers = new AbstractList() {
        private List current() {
            try {
                Field field = SnapshotKt.class.getDeclaredField("globalWriteObservers");
                field.setAccessible(true);
                return (List) field.get(null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot read the runtime's global write observers", e);
            }
        }

        @Override
        public Object get(int index) {
            return current().get(index);
        }

        @Override
        public int size() {
            return current().size();
        }
    };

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
