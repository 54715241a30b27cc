package unnamed;

import java.util.AbstractList;
import java.util.Collections;
import java.util.List;

/** The clefs a clef chooser shows, in order (see ClefViewConfig): a read-only view of the list given. */
public final class KindList extends AbstractList {
    private final List kinds;

    public KindList(List kinds) {
        this.kinds = kinds == null ? Collections.emptyList() : kinds;
    }

    @Override
    public Object get(int index) {
        return this.kinds.get(index);
    }

    @Override
    public int size() {
        return this.kinds.size();
    }

    public int getSize() {
        return size();
    }
}
