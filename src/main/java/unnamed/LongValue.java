package unnamed;

/**
 * A boxed packed 64-bit value (a Compose value class) as a CompositionLocal default: AppActionSource
 * kinds 17 and 18 make a zero one. No code makes those kinds yet.
 */
public final class LongValue {
    public final long value;

    public LongValue(long value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof LongValue && ((LongValue) other).value == value;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(value);
    }
}
