package unnamed;

import androidx.compose.ui.Modifier;
import java.util.ArrayDeque;
import kotlin.jvm.functions.Function1;

/**
 * STAND-IN: Compose UI's traversal of a node's children: each node the given node delegates to (and
 * theirs) is handed to visitor in order until visitor answers false.
 */
public final class NodeTraversal {
    private NodeTraversal() {
    }

    public static void traverseChildren(Modifier.Node node, Function1 visitor) {
        ArrayDeque<Modifier.Node> pending = new ArrayDeque<>(node.getDelegates$ui());
        while (!pending.isEmpty()) {
            Modifier.Node child = pending.removeFirst();
            if (!((Boolean) visitor.invoke(child))) {
                return;
            }
            pending.addAll(child.getDelegates$ui());
        }
    }

    /**
     * The descendants of node that a traversal under key visits, in order, until visitor answers
     * false. The stand-in knows one key, TraversalKeys.LISTENER, whose nodes are the pointer
     * listener entries (ParentEntry).
     */
    public static void traverse(Modifier.Node node, Object key, Function1 visitor) {
        ArrayDeque<Modifier.Node> pending = new ArrayDeque<>(node.getDelegates$ui());
        while (!pending.isEmpty()) {
            Modifier.Node child = pending.removeFirst();
            if (key == TraversalKeys.LISTENER && child instanceof ParentEntry && !((Boolean) visitor.invoke(child))) {
                return;
            }
            pending.addAll(child.getDelegates$ui());
        }
    }
}
