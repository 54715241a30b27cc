package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

/**
 * Holder: the code's name for ComposeUiNode.Companion, read before a layout node's setters; it
 * hands on to the canonical code (see docs/names.md).
 */
public final class cr0 {
    private cr0() {
    }

    public static final ComposeUiNode.Companion d = ComposeUiNode.Companion;
}
