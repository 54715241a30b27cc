package unnamed;

/** A pair of values as the code reads it, by its fields (Kotlin's Pair, R8-inlined). */
public final class ValuePair {
    public final Object first;
    public final Object second;

    public ValuePair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
