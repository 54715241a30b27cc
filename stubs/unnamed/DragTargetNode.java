package unnamed;

import kotlin.jvm.functions.Function1;

/** STAND-IN for a drag-and-drop target node (SwitchLambda kind 10): attached or not (and to which owner), its target for the session, and what offers one. */
public final class DragTargetNode {
    public boolean isAttached;
    public Owner owner;
    public DropTarget activeTarget;
    public final Function1 targetProvider;

    public DragTargetNode(Function1 targetProvider) {
        this.targetProvider = targetProvider;
    }
}
