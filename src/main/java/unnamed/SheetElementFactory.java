/*
 * Modifier element that attaches semantics from the source function. createOptions builds a
 * SemanticsConfig with mergeDescendants false and clearSemantics true, then lets source fill it.
 * create builds a PropertiesNode around source, and update swaps the new function into an existing
 * node.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import androidx.compose.ui.node.ModifierNodeElement;
public final class SheetElementFactory extends ModifierNodeElement implements SemanticsProvider {
    public final Function1 source;

    public SheetElementFactory(final Function1 source) {
        this.source = source;
    }

    @Override
    public final SemanticsConfig createOptions() {
        final SemanticsConfig config = new SemanticsConfig();
        config.mergeDescendants = false;
        config.clearSemantics = true;
        this.source.invoke(config);
        return config;
    }

    @Override
    public final ElementNode create() {
        return new PropertiesNode(false, true, this.source);
    }

    @Override
    public final void update(final ElementNode node) {
        ((PropertiesNode) node).properties = this.source;
    }

    @Override
    public final boolean equals(final Object o) {
        // Equality compares source by identity. A new lambda instance makes the elements unequal,
        // and Compose then calls update, while the same instance keeps the node as it is.
        return this == o || (o instanceof SheetElementFactory && this.source == ((SheetElementFactory) o).source);
    }

    @Override
    public final int hashCode() {
        return this.source.hashCode();
    }
}
