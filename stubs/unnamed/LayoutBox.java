package unnamed;

import androidx.compose.ui.graphics.GraphicsLayerScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** STAND-IN for a layer modifier's node as its placement reads it (DispatchFunction kind 11): its layer block. */
public final class LayoutBox {
    public final Function1<GraphicsLayerScope, Unit> layer;

    public LayoutBox(Function1<GraphicsLayerScope, Unit> layer) {
        this.layer = layer;
    }
}
