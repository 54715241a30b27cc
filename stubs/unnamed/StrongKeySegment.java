package unnamed;

/** STAND-IN: Guava's StrongKeyDummyValueSegment: a segment of a set held by strong keys. */
public final class StrongKeySegment extends NodeRef {
    public StrongKeySegment(NodeContext map, int initialCapacity) {
        super(map, initialCapacity);
    }
}
