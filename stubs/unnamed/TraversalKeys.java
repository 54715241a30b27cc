package unnamed;

/** STAND-IN: Compose UI's traverse keys: the kind of node a traversal visits. */
public final class TraversalKeys {
    /** The pointer listener entries below a ListenerNode (ParentEntry nodes). */
    public static final Object LISTENER = "unnamed.ListenerNode";

    private TraversalKeys() {
    }
}
