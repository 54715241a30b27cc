package unnamed;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function2;

/**
 * R8-merged class: only its Compose UI members are here (ComposeUiNode's setters);
 * they hand on to the canonical code (see docs/names.md). Other parts add their own members.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class rl2 {
    private rl2() {
    }

    public static final Function2 A = ComposeUiNode.SetMeasurePolicy;

    public static final Function2 z = ComposeUiNode.SetResolvedCompositionLocals;

    public static final Function2 B = ComposeUiNode.SetCompositeKeyHash;

    public static final Function2 y = ComposeUiNode.SetModifier;
}
