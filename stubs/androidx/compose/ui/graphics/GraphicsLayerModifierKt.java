// Stand-in for Compose UI's androidx.compose.ui.graphics.GraphicsLayerModifierKt (Compose UI cannot
// be had here; see README "Stand-ins"): graphicsLayer, and the layer behind alpha and clip.
package androidx.compose.ui.graphics;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.node.LayoutModifierNode;
import androidx.compose.ui.node.ModifierNodeElement;
import java.util.Collections;
import java.util.Objects;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GraphicsLayerModifierKt {
    private GraphicsLayerModifierKt() {
    }

    /** Draws what the modifier decorates in a layer that block sets up (alpha, scale, ...). */
    public static Modifier graphicsLayer(Modifier modifier, Function1<? super GraphicsLayerScope, Unit> block) {
        return modifier.then(new BlockGraphicsLayerElement(block));
    }

    public static final class BlockGraphicsLayerElement extends ModifierNodeElement<BlockGraphicsLayerModifier> {
        private final Function1<? super GraphicsLayerScope, Unit> layerBlock;

        public BlockGraphicsLayerElement(Function1<? super GraphicsLayerScope, Unit> layerBlock) {
            this.layerBlock = layerBlock;
        }

        @Override
        public BlockGraphicsLayerModifier create() {
            BlockGraphicsLayerModifier node = new BlockGraphicsLayerModifier();
            node.layerBlock = this.layerBlock;
            return node;
        }

        @Override
        public void update(BlockGraphicsLayerModifier node) {
            node.layerBlock = this.layerBlock;
            // This stub remeasures the node to apply a new block, while Compose hands the new
            // block straight to the layer without a new measurement.
            node.invalidateMeasurement();
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof BlockGraphicsLayerElement
                    && Objects.equals(((BlockGraphicsLayerElement) other).layerBlock, this.layerBlock);
        }

        @Override
        public int hashCode() {
            return Objects.hashCode(this.layerBlock);
        }
    }

    /** Places what it decorates with its layer block. */
    public static final class BlockGraphicsLayerModifier extends Modifier.Node implements LayoutModifierNode {
        Function1<? super GraphicsLayerScope, Unit> layerBlock;

        @Override
        public MeasureResult measure(MeasureScope scope, Measurable measurable, long constraints) {
            Placeable placeable = measurable.measure(constraints);
            return scope.layout(placeable.width, placeable.height, Collections.emptyMap(), placementScope -> {
                placementScope.placeWithLayer(placeable, 0, 0, 0f, this.layerBlock);
                return Unit.INSTANCE;
            });
        }
    }
}
