package unnamed;

/** R8-merged bag: only Compose UI's requireOwner of a drag-and-drop node is here (SwitchLambda kind 10). */
public final class NodeUtils {
    private NodeUtils() {
    }

    public static Object requireOwner(DragTargetNode node) {
        if (node.owner == null) {
            throw new IllegalStateException("This node does not have an owner.");
        }
        return node.owner;
    }
}
