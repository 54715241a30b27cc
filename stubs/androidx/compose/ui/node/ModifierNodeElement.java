// Stand-in for Compose UI's androidx.compose.ui.node.ModifierNodeElement (Compose UI cannot be had
// here; see README "Stand-ins").
package androidx.compose.ui.node;

import androidx.compose.ui.Modifier;

/**
 * An element that creates a Modifier.Node. When a chain is set again, the layout node keeps the
 * node of an element of the same class at the same place and, if the elements differ (equals),
 * hands it to {@link #update}; otherwise it creates a new one.
 */
public abstract class ModifierNodeElement<N extends Modifier.Node> implements Modifier.Element {
    public abstract N create();

    public abstract void update(N node);

    @Override
    public abstract boolean equals(Object other);

    @Override
    public abstract int hashCode();
}
