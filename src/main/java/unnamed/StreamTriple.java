/*
 * Immutable holder that pairs an ImmutableList with two untyped values, left and right.
 */
package unnamed;

public final class StreamTriple {
    public final ImmutableList request;
    public final Object left;
    public final Object right;

    public StreamTriple(ImmutableList immutableList, Object left, Object right) {
        this.request = immutableList;
        this.left = left;
        this.right = right;
    }
}
