/*
 * Modifier element whose create and update both put a MaxSizeState node into Max mode with enabled
 * true. Every instance therefore sets up nodes in the same way.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ModifierNodeElement;

final class MaxSizeNode extends ModifierNodeElement {
    public MaxSizeNode() {
    }

    @Override
    public final Modifier.Node create() {
        MaxSizeState maxSizeState = new MaxSizeState();
        maxSizeState.mode = MaxSizeMode.Max;
        maxSizeState.enabled = true;
        return maxSizeState;
    }

    @Override
    public final void update(Modifier.Node node) {
        MaxSizeState maxSizeState = (MaxSizeState) node;
        maxSizeState.mode = MaxSizeMode.Max;
        maxSizeState.enabled = true;
    }

    /**
     * Any two MaxSizeNode instances compare equal, which matches the constant hash, since neither
     * depends on per-instance state.
     */
    @Override
    public final boolean equals(Object other) {
        Boolean bool;
        if (this == other) {
            return true;
        }
        if (other instanceof MaxSizeNode) {
            bool = Boolean.TRUE;
        } else {
            bool = null;
        }
        return bool != null;
    }

    /**
     * Constant value: 31 times the hash of Max, plus 1231, which is Boolean.hashCode for true.
     * This mirrors the mode and enabled values that create sets.
     */
    public final int hashCode() {
        return (MaxSizeMode.Max.hashCode() * 31) + 1231;
    }
}
