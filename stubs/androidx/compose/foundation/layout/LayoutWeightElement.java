// Stand-in for Compose Foundation's androidx.compose.foundation.layout.LayoutWeightElement
// (Compose UI cannot be had here; see README "Stand-ins").
package androidx.compose.foundation.layout;

import androidx.compose.ui.node.ModifierNodeElement;

/** Gives a Row or Column child a share of the leftover main-axis space. */
public final class LayoutWeightElement extends ModifierNodeElement<LayoutWeightNode> {
    public final float weight;
    public final boolean fill;

    public LayoutWeightElement(float weight, boolean fill) {
        if (!(weight > 0f)) {
            throw new IllegalArgumentException("invalid weight " + weight + "; must be greater than zero");
        }
        this.weight = weight;
        this.fill = fill;
    }

    @Override
    public LayoutWeightNode create() {
        LayoutWeightNode node = new LayoutWeightNode();
        node.weight = this.weight;
        node.fill = this.fill;
        return node;
    }

    @Override
    public void update(LayoutWeightNode node) {
        node.weight = this.weight;
        node.fill = this.fill;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof LayoutWeightElement && ((LayoutWeightElement) other).weight == this.weight
                && ((LayoutWeightElement) other).fill == this.fill;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(this.weight) * 31 + Boolean.hashCode(this.fill);
    }
}
