package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * STAND-IN for Compose Foundation's undo manager as its savers read it (KeySignatureUtil kinds 0-6,
 * and a text field's undo history, kind 7): the undo and redo entries, oldest first, and how many
 * entries it keeps. The TextFieldState stand-in records no edits, so a field's history is empty.
 */
public final class UndoStacks {
    public final List<Object> undoEntries;
    public final List<Object> redoEntries;
    public final int capacity;

    public UndoStacks(List<?> undoEntries, List<?> redoEntries, int capacity) {
        this.undoEntries = Collections.unmodifiableList(new ArrayList<Object>(undoEntries));
        this.redoEntries = Collections.unmodifiableList(new ArrayList<Object>(redoEntries));
        this.capacity = capacity;
    }

    /** Saved as the undo manager's saver lays it out: capacity, undo count, redo count, the entries as they are. */
    public List<Object> toSaved() {
        List<Object> saved = new ArrayList<>();
        saved.add(this.capacity);
        saved.add(this.undoEntries.size());
        saved.add(this.redoEntries.size());
        saved.addAll(this.undoEntries);
        saved.addAll(this.redoEntries);
        return saved;
    }

    public static UndoStacks fromSaved(List<?> saved) {
        int undoCount = (Integer) saved.get(1);
        int redoCount = (Integer) saved.get(2);
        return new UndoStacks(saved.subList(3, 3 + undoCount), saved.subList(3 + undoCount, 3 + undoCount + redoCount), (Integer) saved.get(0));
    }
}
