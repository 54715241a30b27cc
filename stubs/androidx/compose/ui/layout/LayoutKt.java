// Stand-in for Compose UI's androidx.compose.ui.layout.LayoutKt (Compose UI cannot be had here; see
// README "Stand-ins"): Layout, which emits one layout node with a modifier and a measure policy,
// in the shape the compiler lowers it to.
package androidx.compose.ui.layout;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import java.util.Objects;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LayoutKt {
    private LayoutKt() {
    }

    /** A layout node without children. Bit 0 of defaults: no modifier given. */
    public static void Layout(Modifier modifier, MeasurePolicy measurePolicy, Composer composer, int changed, int defaults) {
        Layout(null, (defaults & 1) != 0 ? Modifier.Companion : modifier, measurePolicy, composer, changed, 0);
    }

    /** A layout node whose children content emits. Bit 1 of defaults: no modifier given. */
    public static void Layout(Function2<? super Composer, ? super Integer, Unit> content, Modifier modifier,
            MeasurePolicy measurePolicy, Composer composer, int changed, int defaults) {
        Modifier actual = (defaults & 2) != 0 ? Modifier.Companion : modifier;
        int hash = Long.hashCode(composer.getCompositeKeyHashCode());
        CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
        Modifier materialized = ComposedModifierKt.materializeModifier(composer, actual);
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(ComposeUiNode.Constructor);
        } else {
            composer.useNode();
        }
        set(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy);
        set(composer, locals, ComposeUiNode.SetResolvedCompositionLocals);
        set(composer, hash, ComposeUiNode.SetCompositeKeyHash);
        set(composer, materialized, ComposeUiNode.SetModifier);
        if (content != null) {
            content.invoke(composer, 0);
        }
        composer.endNode();
    }

    /** Updater.set: hands value to the node when inserting or when it differs from the last one. */
    private static <V> void set(Composer composer, V value, Function2<ComposeUiNode, V, Unit> setter) {
        if (composer.getInserting() || !Objects.equals(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, setter);
        }
    }
}
