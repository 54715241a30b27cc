package unnamed;

import java.util.AbstractList;
import java.util.List;

/** A staff's notes (see StaffViewConfig): a read-only view of the list it was given (null: none). */
public final class NoteList extends AbstractList implements AnnotatedOutput {
    private final List notes;

    public NoteList(List notes) {
        this.notes = notes == null ? java.util.Collections.emptyList() : notes;
    }

    @Override
    public Object get(int index) {
        return this.notes.get(index);
    }

    @Override
    public int size() {
        return this.notes.size();
    }

    public int getSize() {
        return size();
    }
}
