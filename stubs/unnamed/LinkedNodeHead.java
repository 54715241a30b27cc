package unnamed;

/**
 * STAND-IN for kotlinx.coroutines' internal LockFreeLinkedListHead as AlwaysTrueNode extends it:
 * the head of a list of nodes, which is never closed (removed) itself.
 */
public class LinkedNodeHead {
    public boolean isClosed() {
        return false;
    }
}
