package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.node.DrawModifierNode;

/**
 * The node StaffNodeFactory makes (Compose's draw-behind node, as the first commit's element
 * reads): its source draws the staff, then the content it decorates is drawn.
 */
public final class StaffLayoutNode extends Modifier.Node implements DrawModifierNode {
    public StaffSource source;

    @Override
    public void draw(ContentDrawScope scope) {
        this.source.draw(scope);
        scope.drawContent();
    }
}
