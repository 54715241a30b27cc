// Stand-in for Compose UI's androidx.compose.ui.platform.TestTagKt (Compose UI cannot be had here;
// see README "Stand-ins"): testTag, a modifier that carries a tag for tests. Semantics are not
// stood in, so the tag is only kept on its node (TestTagNode.tag).
package androidx.compose.ui.platform;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ModifierNodeElement;

public final class TestTagKt {
    private TestTagKt() {
    }

    public static Modifier testTag(Modifier modifier, String tag) {
        return modifier.then(new TestTagElement(tag));
    }

    /** The element of a tag. */
    public static final class TestTagElement extends ModifierNodeElement<TestTagNode> {
        public final String tag;

        public TestTagElement(String tag) {
            this.tag = tag;
        }

        @Override
        public TestTagNode create() {
            TestTagNode node = new TestTagNode();
            node.tag = this.tag;
            return node;
        }

        @Override
        public void update(TestTagNode node) {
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
    }

    /** The node that keeps the tag. */
    public static final class TestTagNode extends Modifier.Node {
        public String tag;
    }
}
