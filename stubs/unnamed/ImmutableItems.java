package unnamed;

import kotlinx.collections.immutable.ExtensionsKt;
import kotlinx.collections.immutable.PersistentList;

/**
 * STAND-IN: the persistent list a snapshot list record holds (kotlinx PersistentList), as the
 * merged AppUtil code names it: a builder to change it; equal when the lists are.
 */
public final class ImmutableItems {
    public final PersistentList list;

    public ImmutableItems(PersistentList list) {
        this.list = list;
    }

    public static ImmutableItems empty() {
        return new ImmutableItems(ExtensionsKt.persistentListOf());
    }

    public ItemsBuilder builder() {
        return new ItemsBuilder(this.list.builder());
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ImmutableItems && ((ImmutableItems) other).list.equals(this.list);
    }

    @Override
    public int hashCode() {
        return this.list.hashCode();
    }
}
