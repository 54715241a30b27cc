package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ModifierNodeElement;

/**
 * STAND-IN: Compose UI's test tag element (Modifier.testTag): a semantics tag for tests; this host
 * has no semantics tree, so the node only keeps the tag.
 */
public final class TestTagElement extends ModifierNodeElement<TestTagElement.Node> {
    public final String tag;

    public TestTagElement(String tag) {
        this.tag = tag;
    }

    @Override
    public Node create() {
        return new Node(this.tag);
    }

    @Override
    public void update(Node node) {
        node.tag = this.tag;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TestTagElement && ((TestTagElement) other).tag.equals(this.tag);
    }

    @Override
    public int hashCode() {
        return this.tag.hashCode();
    }

    public static final class Node extends Modifier.Node {
        String tag;

        Node(String tag) {
            this.tag = tag;
        }
    }
}
