/*
 * Compose modifier element that creates a ClickNodeState carrying its callback and, on update,
 * writes the callback into the existing node instead of replacing the node.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ModifierNodeElement;

final class ModifierElement extends ModifierNodeElement {
    public final Function1 callback;
    public ModifierElement(Function1 callback)  {
        this.callback = callback;
    }

    @Override
    public Modifier.Node create() {
        ClickNodeState node = new ClickNodeState();
        node.callback = this.callback;
        return node;
    }

    @Override
    public void update(Modifier.Node node) {
        ((ClickNodeState) node).callback = this.callback;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ModifierElement)) return false;
        ModifierElement otherElement = (ModifierElement) other;
        // Equality is by callback identity, so a new function instance counts as a change and
        // triggers update.
        return this.callback == otherElement.callback;
    }

    @Override
    public int hashCode() {
        return this.callback.hashCode();
    }
}
