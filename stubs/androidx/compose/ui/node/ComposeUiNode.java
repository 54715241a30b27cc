// Stand-in for Compose UI's androidx.compose.ui.node.ComposeUiNode (Compose UI cannot be had here;
// see README "Stand-ins"): the node a Layout emits, with the factory handed to
// Composer.createNode and the setters handed to Composer.apply through Updater.set.
package androidx.compose.ui.node;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public interface ComposeUiNode {
    /** The companion object; the node-emitting code reads it before its setters. */
    Companion Companion = new Companion();

    final class Companion {
        private Companion() {
        }
    }

    /** The factory of a new layout node. */
    Function0<ComposeUiNode> Constructor = LayoutNode::new;

    Function2<ComposeUiNode, MeasurePolicy, Unit> SetMeasurePolicy = (node, policy) -> {
        node.setMeasurePolicy(policy);
        return Unit.INSTANCE;
    };

    Function2<ComposeUiNode, CompositionLocalMap, Unit> SetResolvedCompositionLocals = (node, locals) -> {
        node.setCompositionLocalMap(locals);
        return Unit.INSTANCE;
    };

    Function2<ComposeUiNode, Integer, Unit> SetCompositeKeyHash = (node, hash) -> {
        node.setCompositeKeyHash(hash);
        return Unit.INSTANCE;
    };

    Function2<ComposeUiNode, Modifier, Unit> SetModifier = (node, modifier) -> {
        node.setModifier(modifier);
        return Unit.INSTANCE;
    };

    MeasurePolicy getMeasurePolicy();

    void setMeasurePolicy(MeasurePolicy measurePolicy);

    CompositionLocalMap getCompositionLocalMap();

    void setCompositionLocalMap(CompositionLocalMap compositionLocalMap);

    int getCompositeKeyHash();

    void setCompositeKeyHash(int compositeKeyHash);

    Modifier getModifier();

    void setModifier(Modifier modifier);
}
