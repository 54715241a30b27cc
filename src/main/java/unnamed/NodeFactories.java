package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;

/**
 * R8-merged class: only its Compose UI members are here (the layout-node factory, materializeModifier);
 * they hand on to the canonical code (see docs/names.md). Other parts add their own members.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class NodeFactories {
    private NodeFactories() {
    }

    /** A layout node's chain of modifier nodes, as the semantics hit test reads it (MiscHelper). */
    public NodeChain nodeChain;

    /** A layout node's collapsed semantics, null when it has none (MiscHelper's hit test). */
    public SemanticsSettings semanticsSettings;

    public SemanticsSettings getSemanticsSettings() {
        return semanticsSettings;
    }

    /** A node chain entry's link and the entry after it (ActionRunner's focus invalidation). */
    public NodeLink link;

    public NodeFactories next;

    public NodeFactories getNext() {
        return next;
    }

    public static final Function0 nodeConstructor = ComposeUiNode.Constructor;

    public static final Function0 CONSTRUCTOR = ComposeUiNode.Constructor;

    public static final Function0 k0 = ComposeUiNode.Constructor;

    public static final Function0 LAYOUT_NODE = ComposeUiNode.Constructor;

    public static final Function0 layoutNodeFactory = ComposeUiNode.Constructor;

    public static final Function0 constructor = ComposeUiNode.Constructor;

    public static final Function0 SET_NODE = ComposeUiNode.Constructor;

    public static final Function0 uiNodeFactory = ComposeUiNode.Constructor;

    public static final Function0 NODE_CONSTRUCTOR = ComposeUiNode.Constructor;

    public static final Function0 layoutNode = ComposeUiNode.Constructor;

    public static final Function0 NODE_FACTORY = ComposeUiNode.Constructor;

    public static final Function0 CREATE_NODE = ComposeUiNode.Constructor;

    public static final Function0 DEFAULT = ComposeUiNode.Constructor;

    public static final Function0 DEFAULT_FACTORY = ComposeUiNode.Constructor;

    public static final Function0 rootFactory = ComposeUiNode.Constructor;

    /** ComposedModifierKt.materializeModifier. */
    public static Modifier materialize(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }
}
