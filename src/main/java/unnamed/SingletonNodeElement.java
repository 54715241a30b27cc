/*
 * Provides the single shared modifier element that creates a new SingletonNodeState for each node.
 * Equality is by identity with a fixed hash, so it only ever matches itself.
 */
package unnamed;

import androidx.compose.ui.node.ModifierNodeElement;
import androidx.compose.ui.Modifier;

final class SingletonNodeElement extends ModifierNodeElement {
    public static final SingletonNodeElement SHARED_INSTANCE = new SingletonNodeElement();

    @Override
    public final Modifier.Node create() {
        return new SingletonNodeState();
    }

    @Override
    public final void update(Modifier.Node node) {
        // The cast is the only work done, so an existing node keeps its state when this element is
        // reapplied.
        SingletonNodeState singletonNodeState = (SingletonNodeState) node;
    }

    @Override
    public final boolean equals(Object object) {
        return this == object;
    }

    @Override
    public final int hashCode() {
        return -1929324230;
    }

    public SingletonNodeElement() {
    }
}
