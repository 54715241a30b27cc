package unnamed;

/** STAND-IN (see LineInfo): packed constraints of one item, as an object. */
public final class SpanValue {
    public final long value;

    public SpanValue(long value) {
        this.value = value;
    }
}
