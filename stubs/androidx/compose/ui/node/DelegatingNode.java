// Stand-in for Compose UI's androidx.compose.ui.node.DelegatingNode (Compose UI cannot be had
// here; see README "Stand-ins"): a node that hands parts of its work to other nodes it holds. The
// delegates are attached and detached with it; the node forwards to them what it implements.
package androidx.compose.ui.node;

import androidx.compose.ui.Modifier;
import java.util.ArrayList;
import java.util.List;

public abstract class DelegatingNode extends Modifier.Node {
    private final ArrayList<Modifier.Node> delegates = new ArrayList<>();

    /** Takes node as a delegate (attaching it now if this node is attached) and returns it. */
    protected final <T extends Modifier.Node> T delegate(T node) {
        this.delegates.add(node);
        if (isAttached()) {
            node.attach$ui(getLayoutNode$ui());
        }
        return node;
    }

    /** Gives up a delegate, detaching it. */
    protected final void undelegate(Modifier.Node node) {
        if (this.delegates.remove(node) && node.isAttached()) {
            node.detach$ui();
        }
    }

    @Override
    public final List<Modifier.Node> getDelegates$ui() {
        return new ArrayList<>(this.delegates);
    }
}
