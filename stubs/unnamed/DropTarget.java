package unnamed;

/** STAND-IN for a drop target a node offers for a session (SwitchLambda kind 10). */
public interface DropTarget {
    boolean onDrop(DragStartEvent event);
}
