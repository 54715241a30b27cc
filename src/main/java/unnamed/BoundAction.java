/*
 * A zero-argument callback that binds an int and a target object and, when invoked, dispatches on
 * a kind byte to one of five actions: stepping a navigation stack back, setting a counter or a
 * frequency selection, looking up a text line for an offset, or selecting an item in an editor
 * view model. The two constructors differ only in argument order. The kind must match the target's
 * type, because each branch casts target to the class that branch expects.
 */
package unnamed;

import androidx.compose.foundation.text.selection.SelectableInfo;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BoundAction implements Function0 {

    public BoundAction(final int count, final Object target, final byte kind) {
        this.kind = kind;
        this.count = count;
        this.target = target;
    }

    public BoundAction(final Object target, final int count, final byte kind) {
        this.kind = kind;
        this.target = target;
        this.count = count;
    }

    @Override
    public final Object invoke() {
        // Kind 4 and any other unlisted value fall to the default branch; a kind that does not
        // match the target's class throws ClassCastException at the cast.
        switch (this.kind) {
            case 0:
                final EditorSession lt = (EditorSession) this.target;
                // Kind 0 repeats one back step count times, so a count of 0 or less does nothing.
                // Each pass acts only while entries holds more than one item, so extra passes on a
                // one-entry stack are no-ops.
                if (1 <= this.count) {
                    int i = 1;
                    while (true) {
                        final NavigationStack d = (NavigationStack) lt.state;
                        androidx.compose.runtime.snapshots.SnapshotStateList c = d.mutableHistory;
                        androidx.compose.runtime.snapshots.SnapshotStateList a = d.mutableEntries;
                        List b = d.entries;
                        if (b.size() > 1) {
                            a.remove(b.size() - 1);
                            final NavigationEntry vs = (NavigationEntry) CollectionUtils.getLast(b);
                            final NavigationEntry replacement = NavigationEntry.copy(vs, null, 15);
                            a.set(b.size() - 1, replacement);
                            c.add(new TrackedEvent(replacement));
                            // History is capped at about 64 items: each step that pushes past 64
                            // drops the oldest record.
                            if (d.history.size() > 64) {
                                c.remove(0);
                            }
                        }
                        // Only after the final pass: a stack left at exactly two entries whose
                        // current screen is MAIN is reset to its root.
                        if (i == this.count) {
                            final NavigationStack d2 = (NavigationStack) lt.state;
                            if (d2.entries.size() == 2 && (d2.currentEntry().screen == ChooserType.MAIN)) {
                                d2.resetToRoot();
                            }
                        }
                        if (i == this.count) {
                            break;
                        }
                        ++i;
                    }
                }
                return Unit.INSTANCE;
            case 1:
                final IntCounter iq2 = (IntCounter) this.target;
                iq2.setValue(this.count);
                return Unit.INSTANCE;
            case 2:
                final SoundBankViewModel ip = (SoundBankViewModel) this.target;
                ip.frequencySelection.setValue(this.count);
                return Unit.INSTANCE;
            case 3:
                final SelectableInfo rv = (SelectableInfo) this.target;
                // Kind 3 returns the line index for character offset count instead of Unit.
                return rv.layoutResult.getLineForOffset(this.count);
            default:
                // The default branch selects index count and returns true.
                final EditorViewModel el = (EditorViewModel) this.target;
                el.select(this.count);
                return true;
        }
    }

    /**
     * kind picks the branch in invoke, count is its int argument and target is the object that
     * branch casts and acts on.
     */
    public final byte kind;
    public final int count;
    public final Object target;
}
