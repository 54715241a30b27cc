package unnamed;

import java.util.AbstractList;
import kotlinx.collections.immutable.PersistentList;

/** STAND-IN: the builder of an ImmutableItems (a kotlinx persistent list builder), a mutable list. */
public final class ItemsBuilder extends AbstractList<Object> {
    private final PersistentList.Builder builder;

    public ItemsBuilder(PersistentList.Builder builder) {
        this.builder = builder;
    }

    @Override
    public Object get(int index) {
        return this.builder.get(index);
    }

    @Override
    public int size() {
        return this.builder.size();
    }

    @Override
    public void add(int index, Object element) {
        this.builder.add(index, element);
    }

    @Override
    public Object set(int index, Object element) {
        return this.builder.set(index, element);
    }

    @Override
    public Object remove(int index) {
        return this.builder.remove(index);
    }

    public ImmutableItems build() {
        return new ImmutableItems(this.builder.build());
    }
}
