/*
 * Exposes four Compose UI node setters as static Function2 constants, several alias names per
 * setter: measure policy, resolved composition locals, composite key hash and modifier. Each alias
 * is read once from ComposeUiNode at class load, so aliases of one setter hold the same reference.
 */
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function2;

/**
 * Holder: the code's name for androidx.compose.ui.node.ComposeUiNode's setters.
 * Each field hands on to the canonical one (see docs/names.md).
 */
@SuppressWarnings("rawtypes")
public final class NodeSetters {
    /**
     * Private so the holder is never instantiated; only its static fields are used.
     */
    private NodeSetters() {
    }

    public static final Function2 setMeasurePolicy = ComposeUiNode.SetMeasurePolicy;
    public static final Function2 SET_MEASURE_POLICY = ComposeUiNode.SetMeasurePolicy;
    public static final Function2 measurePolicy = ComposeUiNode.SetMeasurePolicy;
    /**
     * The five fields from here, setRef and locals included, all hold the composition-locals
     * setter, whatever their names suggest.
     */
    public static final Function2 setCompositionLocalMap = ComposeUiNode.SetResolvedCompositionLocals;
    public static final Function2 setLocalMap = ComposeUiNode.SetResolvedCompositionLocals;
    public static final Function2 SET_LOCAL_MAP = ComposeUiNode.SetResolvedCompositionLocals;
    public static final Function2 setRef = ComposeUiNode.SetResolvedCompositionLocals;
    public static final Function2 locals = ComposeUiNode.SetResolvedCompositionLocals;
    public static final Function2 setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash;
    public static final Function2 setKeyHash = ComposeUiNode.SetCompositeKeyHash;
    public static final Function2 SET_COMPOSITE_KEY_HASH = ComposeUiNode.SetCompositeKeyHash;
    public static final Function2 SET_KEY_HASH = ComposeUiNode.SetCompositeKeyHash;
    public static final Function2 keyHash = ComposeUiNode.SetCompositeKeyHash;
    /**
     * Modifier setter aliases; the field named modifier holds this setter, not a Modifier.
     */
    public static final Function2 setModifier = ComposeUiNode.SetModifier;
    public static final Function2 SET_MODIFIER = ComposeUiNode.SetModifier;
    public static final Function2 modifier = ComposeUiNode.SetModifier;
}
