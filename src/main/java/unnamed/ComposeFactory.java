package unnamed;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;

/**
 * Holder: the code's name for ComposeUiNode.Constructor, the layout-node factory; it hands on to the canonical code (see docs/names.md).
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class ComposeFactory {
    private ComposeFactory() {
    }

    public static final Function0 Constructor = ComposeUiNode.Constructor;
}
