package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.node.GlobalPositionAwareModifierNode;

import kotlin.jvm.functions.Function1;

/**
 * STAND-IN for Compose UI's OnGloballyPositionedNode under the code's name (ModifierElement is its
 * element): after each layout pass the callback gets the node's coordinates.
 */
public final class ClickNodeState extends Modifier.Node implements GlobalPositionAwareModifierNode {
    public Function1 callback;

    @Override
    public void onGloballyPositioned(LayoutCoordinates coordinates) {
        this.callback.invoke(coordinates);
    }
}
