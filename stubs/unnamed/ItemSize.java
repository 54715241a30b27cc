package unnamed;

/** STAND-IN (see LineInfo): one item's span, in slots. */
public final class ItemSize {
    public final long span;

    public ItemSize(long span) {
        this.span = span;
    }
}
