/*
 * Compose modifier element that carries a Function0 into a TargetNode. create builds a node
 * holding the function, and update sets the current function on an existing node.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ModifierNodeElement;
final class NodeTargetAdapter extends ModifierNodeElement {
    public final Function0 target;

    public NodeTargetAdapter(Function0 action) {
        this.target = action;
    }

    @Override
    public final NodeBase create() {
        return new TargetNode(this.target);
    }

    @Override
    public final void update(Modifier.Node node) {
        bind((NodeBase) node);
    }

    public final void bind(NodeBase node) {
        ((TargetNode) node).target = this.target;
    }

    @Override
    public final boolean equals(Object obj) {
        // Functions are compared by reference, so a new lambda instance makes two elements unequal
        // even when their code is the same.
        return obj == this || ((obj instanceof NodeTargetAdapter) && ((NodeTargetAdapter) obj).target == this.target);
    }

    @Override
    public final int hashCode() {
        return this.target.hashCode();
    }
}
