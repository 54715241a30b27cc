/*
 * Provides the single shared modifier element that creates DefaultNode(0, null, 15). Equality is
 * by identity with a fixed hash, so it only ever matches itself. update leaves an existing node
 * unchanged.
 */
package unnamed;

import androidx.compose.ui.node.ModifierNodeElement;
import androidx.compose.ui.Modifier;

public final class DefaultNodeElement extends ModifierNodeElement {
    public static final DefaultNodeElement SHARED_INSTANCE = new DefaultNodeElement();

    @Override
    public final Modifier.Node create() {
        return new DefaultNode(0, null, 15);
    }

    @Override
    public final void update(Modifier.Node node) {
        // The cast is the only work done here, so reusing this element never changes a node's
        // state.
        DefaultNode defaultNode = (DefaultNode) node;
    }

    @Override
    public final boolean equals(Object object) {
        return this == object;
    }

    @Override
    public final int hashCode() {
        return 1739042953;
    }
}
