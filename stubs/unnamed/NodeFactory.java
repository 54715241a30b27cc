package unnamed;

/**
 * STAND-IN: Guava's MapMakerInternalMap.InternalEntryHelper: how a concurrent map makes its
 * segments (NodeRef) and entries (KeyValueNode), and with what reference strength.
 */
public interface NodeFactory {
    Strength keyStrength();

    Strength valueStrength();

    NodeRef newRef(NodeContext map, int initialCapacity);

    KeyValueNode newNode(NodeRef segment, Object key, int hash, KeyValueNode next);

    KeyValueNode copy(NodeRef segment, KeyValueNode original, KeyValueNode newNext);

    void setValue(NodeRef segment, KeyValueNode entry, Object value);
}
