package unnamed;

import androidx.compose.ui.graphics.GraphicsLayerScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * STAND-IN for a layer modifier node as its placement reads it (PathLambda kind 20): its layer
 * block; pack gives an Offset's packed value (SwitchLambda kind 26).
 */
public final class Offsets {
    public final Function1<GraphicsLayerScope, Unit> placement;

    public Offsets(Function1<GraphicsLayerScope, Unit> placement) {
        this.placement = placement;
    }

    public static long pack(androidx.compose.ui.geometry.Offset offset) {
        return offset.packedValue;
    }
}
