package unnamed;

import kotlinx.collections.immutable.ExtensionsKt;
import kotlinx.collections.immutable.PersistentList;

/**
 * Holder: kotlinx.collections.immutable's persistent list builder (PersistentList.Builder) as
 * R8 left it read in the custom-program leaderboard (ListFactory.INSTANCE.builder()): add,
 * the size as a field, build.
 */
public final class ListBuilder {
    private final PersistentList.Builder builder = ExtensionsKt.persistentListOf().builder();
    public int size;

    public boolean add(Object element) {
        boolean added = this.builder.add(element);
        this.size = this.builder.size();
        return added;
    }

    public PersistentList build() {
        return this.builder.build();
    }
}
