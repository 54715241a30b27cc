package unnamed;

import androidx.collection.MutableScatterSet;

/**
 * STAND-IN for the scatter set wrapper's element source (androidx.collection's
 * MutableSetWrapper, as SwitchableCollection's iterator reads it): the set whose elements are
 * walked.
 */
public final class ObjectListOwner {
    public final MutableScatterSet set;

    public ObjectListOwner(MutableScatterSet set) {
        this.set = set;
    }
}
