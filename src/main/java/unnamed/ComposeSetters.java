/*
 * Gathers Compose UI's layout-node setters and its node constructor under many field names, so
 * that callers written against any of those names reach the same objects. Every setter field is a
 * static final reference to one of four ComposeUiNode setters, and the last two fields hold
 * ComposeUiNode.Constructor. The setters are Function2 values, the type that ComposeUpdater.set
 * and ComposeHelpers.setCompositeKeyHash take as their setter argument.
 */
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Holder: the code's name for androidx.compose.ui.node.ComposeUiNode's setters and factory.
 * Each field hands on to the canonical one (see docs/names.md).
 */
@SuppressWarnings("rawtypes")
public final class ComposeSetters {
    /**
     * The private constructor keeps the class from being instantiated, so it is used only through
     * its static fields.
     */
    private ComposeSetters() {
    }

    /**
     * This field and the six after it hold the same measure-policy setter,
     * ComposeUiNode.SetMeasurePolicy.
     */
    public static final Function2 MEASURE_POLICY = ComposeUiNode.SetMeasurePolicy;
    public static final Function2 setMeasurePolicy = ComposeUiNode.SetMeasurePolicy;
    public static final Function2 SET_MEASURE_POLICY = ComposeUiNode.SetMeasurePolicy;
    public static final Function2 A = ComposeUiNode.SetMeasurePolicy;
    public static final Function2 setPolicy = ComposeUiNode.SetMeasurePolicy;
    public static final Function2 SET_POLICY = ComposeUiNode.SetMeasurePolicy;
    /**
     * Despite its name, this holds the measure-policy setter, not a painter setter.
     */
    public static final Function2 SETTER_PAINTER = ComposeUiNode.SetMeasurePolicy;
    /**
     * This field and the eight after it hold the setter for resolved composition locals, including
     * the ones whose names say node ref.
     */
    public static final Function2 NODE_REF = ComposeUiNode.SetResolvedCompositionLocals;
    public static final Function2 SET_LOCALS = ComposeUiNode.SetResolvedCompositionLocals;
    public static final Function2 setLocals = ComposeUiNode.SetResolvedCompositionLocals;
    public static final Function2 z = ComposeUiNode.SetResolvedCompositionLocals;
    public static final Function2 setLocalMap = ComposeUiNode.SetResolvedCompositionLocals;
    public static final Function2 setNodeRef = ComposeUiNode.SetResolvedCompositionLocals;
    public static final Function2 SET_LOCAL_MAP = ComposeUiNode.SetResolvedCompositionLocals;
    public static final Function2 SET_NODE_REF = ComposeUiNode.SetResolvedCompositionLocals;
    public static final Function2 SETTER_REF = ComposeUiNode.SetResolvedCompositionLocals;
    /**
     * This field and the ones up to MODIFIER hold the key-hash setter, which is the kind of setter
     * ComposeHelpers.setCompositeKeyHash applies only while inserting or when the hash changed.
     */
    public static final Function2 COMPOSITE_KEY = ComposeUiNode.SetCompositeKeyHash;
    public static final Function2 SET_KEY_HASH = ComposeUiNode.SetCompositeKeyHash;
    public static final Function2 setKeyHash = ComposeUiNode.SetCompositeKeyHash;
    public static final Function2 B = ComposeUiNode.SetCompositeKeyHash;
    public static final Function2 setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash;
    public static final Function2 COMPOSITION_KEY = ComposeUiNode.SetCompositeKeyHash;
    public static final Function2 SET_COMPOUND_KEY_HASH = ComposeUiNode.SetCompositeKeyHash;
    public static final Function2 SET_COMPOUND_KEY = ComposeUiNode.SetCompositeKeyHash;
    public static final Function2 SET_COMPOSITE_KEY = ComposeUiNode.SetCompositeKeyHash;
    public static final Function2 SET_COMPOSITE_KEY_HASH = ComposeUiNode.SetCompositeKeyHash;
    public static final Function2 SETTER_HASH = ComposeUiNode.SetCompositeKeyHash;
    public static final Function2 KEY = ComposeUiNode.SetCompositeKeyHash;
    /**
     * This field and the four after it hold ComposeUiNode.SetModifier.
     */
    public static final Function2 MODIFIER = ComposeUiNode.SetModifier;
    public static final Function2 setModifier = ComposeUiNode.SetModifier;
    public static final Function2 SET_MODIFIER = ComposeUiNode.SetModifier;
    public static final Function2 y = ComposeUiNode.SetModifier;
    public static final Function2 SETTER_MODIFIER = ComposeUiNode.SetModifier;
    /**
     * This holds the node constructor, the same object as ComposeFactory.Constructor.
     */
    public static final Function0 FACTORY = ComposeUiNode.Constructor;
    public static final Function0 NODE_FACTORY = ComposeUiNode.Constructor;
}
