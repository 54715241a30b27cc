package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ModifierNodeElement;
import java.util.Objects;

/**
 * STAND-IN: a library modifier element over a state, controller, style and scope
 * (CommonUtilsKt.attachElement); its node keeps them and changes no layout or drawing here.
 */
public final class ElementModifier extends ModifierNodeElement<ElementModifier.Node> {
    public final ElementState state;
    public final ElementController controller;
    public final ElementStyle style;
    public final ElementScope scope;

    public ElementModifier(ElementState state, ElementController controller, ElementStyle style, ElementScope scope) {
        this.state = state;
        this.controller = controller;
        this.style = style;
        this.scope = scope;
    }

    @Override
    public Node create() {
        return new Node(this);
    }

    @Override
    public void update(Node node) {
        node.element = this;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ElementModifier)) {
            return false;
        }
        ElementModifier that = (ElementModifier) other;
        return Objects.equals(this.state, that.state) && Objects.equals(this.controller, that.controller)
                && Objects.equals(this.style, that.style) && Objects.equals(this.scope, that.scope);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.state, this.controller, this.style, this.scope);
    }

    public static final class Node extends Modifier.Node {
        ElementModifier element;

        Node(ElementModifier element) {
            this.element = element;
        }
    }
}
