/*
 * Composable content block that emits one layout node holding two clickable child nodes, each
 * showing an icon given to the constructor and a fixed description string. Every node follows the
 * same sequence: it builds a measure policy from the shared vertical arrangement and horizontal
 * alignment, reads the composite key hash and the current locals, and materializes the modifier.
 * It then starts a reusable node and applies the policy, locals, key hash and modifier before
 * emitting its content. Each child's click action is remembered per context, and its modifier also
 * receives the shared layoutSpec indication and a Role(0). The outer node is closed last, after
 * both children.
 */
package unnamed;

import androidx.compose.foundation.Indication;
import androidx.compose.ui.semantics.Role;
import android.content.Context;

import com.zalberio.completemusicreadingtrainer.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.Alignment;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;

/**
 * Invoked by Compose with a scope, a Composer and changed flags; the scope argument is never read.
 */
public final class AppDescriptionContent implements Function3 {
    /**
     * Indication passed unchanged to the oo6.L modifier call of both children.
     */
    public final Indication layoutSpec;
    public final Context context;
    /**
     * Icon values drawn through u41.h, the first in the first child and the second in the second
     * child.
     */
    public final int firstIcon;
    public final int secondIcon;

    public AppDescriptionContent(Indication layoutSpec, Context context, int firstIcon, int secondIcon) {
        this.layoutSpec = layoutSpec;
        this.context = context;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // Skips the whole body when bits 0x11 equal 16, meaning inputs are unchanged and no force
        // bit is set; e.g. changed = 16 skips, changed = 17 runs.
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            Arrangement.Vertical arrangement = cf5.c;
            Alignment.Horizontal alignment = ih2.F;
            MeasurePolicy measurePolicy = fo0.a(arrangement, alignment, composer, 0);
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier baseModifier = Modifier.Companion;
            Modifier modifier = sm2.R(composer, baseModifier);
            // Every startReusableNode here needs a matching endNode: each child closes its own,
            // and the final endNode closes this one.
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            Function0 nodeFactory = ComposeUiNode.Constructor;
            // On first composition a new node is created from ComposeUiNode.Constructor; on
            // recomposition the node already in the slot is reused.
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.SetMeasurePolicy;
            rm2.L(setMeasurePolicy, composer, measurePolicy);
            Function2 setLocals = ComposeUiNode.SetResolvedCompositionLocals;
            rm2.L(setLocals, composer, locals);
            Integer keyHashValue = keyHash;
            Function2 setKeyHash = ComposeUiNode.SetCompositeKeyHash;
            rm2.L(setKeyHash, composer, keyHashValue);
            rm2.J(composer);
            Function2 setModifier = ComposeUiNode.SetModifier;
            rm2.L(setModifier, composer, modifier);

            Role firstShape = new Role(0);
            Context context = this.context;
            // The click lambda is rebuilt only when the context instance changes or the slot is
            // still empty, so otherwise the modifier receives the same instance on every
            // recomposition.
            boolean contextChanged = composer.changedInstance(context);
            Object firstClick = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (contextChanged || firstClick == empty) {
                // The tag, 2 here and 3 in the second child, is the only difference between the
                // two aw1 actions.
                firstClick = new aw1(context, (byte) 2);
                composer.updateRememberedValue(firstClick);
            }
            Indication layoutSpec = this.layoutSpec;
            Modifier firstModifier = oo6.L(
                    baseModifier, null, layoutSpec, false, firstShape,
                    (Function0) firstClick, 12
            );

            // The child uses the same arrangement and alignment as the outer node, but gets its
            // own policy, key hash and locals, each read at the child's own position.
            MeasurePolicy firstPolicy = fo0.a(arrangement, alignment, composer, 0);
            int firstKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap firstLocals = composer.getCurrentCompositionLocalMap();
            Modifier firstMaterialized = sm2.R(composer, firstModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            rm2.L(setMeasurePolicy, composer, firstPolicy);
            rm2.L(setLocals, composer, firstLocals);
            // The key hash goes through u14.p together with the setter, instead of the rm2.L and
            // rm2.J pair used for the outer node.
            u14.p(firstKeyHash, composer, setKeyHash, composer);
            rm2.L(setModifier, composer, firstMaterialized);
            // The icon is emitted before the text inside the first child.
            u41.h(firstIcon, 0, composer);
            u41.i(R.string.app1_description, 0, composer);
            // Closes the first child so that the second is emitted as its sibling, not nested
            // inside it.
            composer.endNode();

            // The second child repeats the first child's steps with secondIcon, tag 3 and
            // app2_description; remembered slots are read by position, so these steps must keep
            // the same order on every composition.
            Role secondShape = new Role(0);
            boolean contextChanged2 = composer.changedInstance(context);
            Object secondClick = composer.rememberedValue();
            if (contextChanged2 || secondClick == empty) {
                secondClick = new aw1(context, (byte) 3);
                composer.updateRememberedValue(secondClick);
            }
            Modifier secondModifier = oo6.L(
                    baseModifier, null, layoutSpec, false,
                    secondShape, (Function0) secondClick, 12
            );

            MeasurePolicy secondPolicy = fo0.a(arrangement, alignment, composer, 0);
            int secondKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap secondLocals = composer.getCurrentCompositionLocalMap();
            Modifier secondMaterialized = sm2.R(composer, secondModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            rm2.L(setMeasurePolicy, composer, secondPolicy);
            rm2.L(setLocals, composer, secondLocals);
            u14.p(secondKeyHash, composer, setKeyHash, composer);
            rm2.L(setModifier, composer, secondMaterialized);
            u41.h(secondIcon, 0, composer);
            u41.i(R.string.app2_description, 0, composer);
            composer.endNode();

            // Closes the outer node opened before the first child.
            composer.endNode();
        } else composer.skipToGroupEnd();

        // Returns Unit.INSTANCE as the Function3 result.
        return Unit.INSTANCE;
    }
}
