package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * STAND-IN: the visitor ListenerNode.onEvent passes to NodeTraversal.traverse (kind 0): each
 * listener below is handed the event, and the walk goes on.
 */
public final class ListenerAction implements Function1 {
    private final wj4 event;
    private final byte kind;

    public ListenerAction(wj4 event, byte kind) {
        this.event = event;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object node) {
        if (node instanceof PointerListener) {
            ((PointerListener) node).onEvent(event);
        }
        return Boolean.TRUE;
    }
}
