package unnamed;

import androidx.compose.ui.graphics.GraphicsLayerScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** STAND-IN (see PlacementOffset): the layer block that moves a placed layer by its offset. */
public final class PlacementBlock implements Function1<GraphicsLayerScope, Unit> {
    public final PlacementOffset offset;
    public final byte kind;

    public PlacementBlock(PlacementOffset offset, byte kind) {
        this.offset = offset;
        this.kind = kind;
    }

    @Override
    public Unit invoke(GraphicsLayerScope layer) {
        layer.setTranslationX(this.offset.translationX);
        layer.setTranslationY(this.offset.translationY);
        return Unit.INSTANCE;
    }
}
