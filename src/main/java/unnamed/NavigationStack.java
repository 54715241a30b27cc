package unnamed;

import java.util.List;

import androidx.compose.runtime.snapshots.SnapshotStateList;

/**
 * The navigation session's route stack, bottom first, and the history of the entries gone back
 * to (at most 64). Both lists are snapshot state, so the root composable follows the top entry.
 * The mutable and read-only names are the same lists (callers use both).
 */
public final class NavigationStack {
    public final SnapshotStateList mutableEntries = new SnapshotStateList();
    public final List entries = mutableEntries;
    public final SnapshotStateList mutableItems = mutableEntries;
    public final List items = mutableEntries;
    public final SnapshotStateList mutableHistory = new SnapshotStateList();
    public final List history = mutableHistory;

    public final void push(ChooserType screen, ArgumentBundle args) {
        mutableEntries.add(new NavigationEntry(screen, args, 0));
    }

    public final void push(NavigationEntry entry) {
        mutableEntries.add(entry);
    }

    public final NavigationEntry pop() {
        return (NavigationEntry) mutableEntries.remove(mutableEntries.size() - 1);
    }

    /** The top entry, or null when the stack is empty. */
    public final NavigationEntry peek() {
        return mutableEntries.isEmpty() ? null : (NavigationEntry) mutableEntries.get(mutableEntries.size() - 1);
    }

    public final NavigationEntry top() {
        return peek();
    }

    public final NavigationEntry currentEntry() {
        return peek();
    }

    /** Leaves the stack with its top entry alone (back from a screen right above MAIN). */
    public final void resetToRoot() {
        while (mutableEntries.size() > 1) {
            mutableEntries.remove(0);
        }
    }
}
