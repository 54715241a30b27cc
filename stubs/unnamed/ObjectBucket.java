package unnamed;

/**
 * STAND-IN for a scatter set of observers (SwitchLambda kind 14): elements in slots, and one
 * control byte per slot, eight to a long; a byte below 0x80 marks a full slot.
 */
public final class ObjectBucket {
    public final Object[] elements;
    public final long[] metadata;

    public ObjectBucket(Object[] elements, long[] metadata) {
        this.elements = elements;
        this.metadata = metadata;
    }
}
