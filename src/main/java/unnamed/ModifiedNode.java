package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.node.ParentDataModifierNode;

public final class ModifiedNode extends Modifier.Node implements ParentDataModifierNode {
    public kv1 title;
    public ev4 startIcon;
    public ev4 endIcon;

    /**
     * Returns the node itself, whatever the arguments.
     */
    @Override
    public final Object modifyParentData(Density densityHolder, Object obj) {
        return this;
    }
}
