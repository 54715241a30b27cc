/*
 * Modifier node that gives itself to the parent layout as parent data, so the layout can read the
 * three animation specs from it.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.node.ParentDataModifierNode;

public final class ModifiedNode extends Modifier.Node implements ParentDataModifierNode {
    public FiniteAnimationSpec title;
    public FiniteAnimationSpec startIcon;
    public FiniteAnimationSpec endIcon;

    @Override
    public final Object modifyParentData(Density densityHolder, Object obj) {
        // Any parent data passed in is replaced by this node, not merged.
        return this;
    }
}
