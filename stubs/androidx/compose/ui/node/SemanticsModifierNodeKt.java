// Stand-in for Compose UI's androidx.compose.ui.node.SemanticsModifierNodeKt (Compose UI cannot be
// had here; see README "Stand-ins"): invalidateSemantics asks for a node's semantics to be read
// again. The stand-in keeps no semantics tree, so there is nothing to refresh.
package androidx.compose.ui.node;

import androidx.compose.ui.Modifier;

public final class SemanticsModifierNodeKt {
    private SemanticsModifierNodeKt() {
    }

    public static void invalidateSemantics(Modifier.Node node) {
    }
}
