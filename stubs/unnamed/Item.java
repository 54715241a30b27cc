package unnamed;

/** STAND-IN (see ItemHolder): one collected item, its value and the source that added it. */
public final class Item {
    public final Object value;
    public final ItemSource source;

    public Item(Object value, ItemSource source) {
        this.value = value;
        this.source = source;
    }
}
