package unnamed;

import java.util.ArrayList;

/**
 * A drill's questions in the order they are asked: lastIndex is the index of the last one queued
 * (-1 while none is), currentIndex the one waiting for its answer. add queues a question unless
 * allowRepeats is off and it asks the same note in the same clef as the question before it (the
 * drill then draws another note).
 */
public final class QuestionQueue {
    public final ArrayList<ItemEntry> entries = new ArrayList<>();
    public int currentIndex;
    public int lastIndex = -1;

    public QuestionQueue() {
    }

    /** The question at index, null outside the queue. */
    public final ItemEntry get(int index) {
        return index >= 0 && index < entries.size() ? entries.get(index) : null;
    }

    public final ItemEntry entryAt(int index) {
        return get(index);
    }

    public final boolean add(int note, NoteValue noteValue, ActionKind clef, KeySignature keySignature, boolean allowRepeats) {
        ItemEntry previous = get(lastIndex);
        if (!allowRepeats && previous != null && previous.note == note && previous.clef == clef) {
            return false;
        }
        entries.add(new ItemEntry(note, noteValue, clef, keySignature));
        lastIndex = entries.size() - 1;
        return true;
    }
}
