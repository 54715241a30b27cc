package unnamed;

/** STAND-IN: Guava's StrongKeyStrongValueSegment (see NodeRef). */
public final class NodeRefImpl extends NodeRef {
    public NodeRefImpl(NodeContext map, int initialCapacity) {
        super(map, initialCapacity);
    }
}
