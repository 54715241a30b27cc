// Stand-in for Compose UI's androidx.compose.ui.layout.MeasureScope (Compose UI cannot be had
// here; see README "Stand-ins").
package androidx.compose.ui.layout;

import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The receiver of a measure pass: density, layout direction and the result factory. */
public interface MeasureScope extends IntrinsicMeasureScope {
    /** The result of a measure pass of the given size; placementBlock places the children. */
    default MeasureResult layout(int width, int height, Map<AlignmentLine, Integer> alignmentLines,
            Function1<? super Placeable.PlacementScope, Unit> placementBlock) {
        return new LayoutResult(this, width, height, alignmentLines, placementBlock);
    }

    final class LayoutResult implements MeasureResult {
        private final MeasureScope scope;
        private final int width;
        private final int height;
        private final Map<AlignmentLine, Integer> alignmentLines;
        private final Function1<? super Placeable.PlacementScope, Unit> placementBlock;

        LayoutResult(MeasureScope scope, int width, int height, Map<AlignmentLine, Integer> alignmentLines,
                Function1<? super Placeable.PlacementScope, Unit> placementBlock) {
            if ((width & 0xFF000000) != 0 || (height & 0xFF000000) != 0) {
                throw new IllegalStateException("Size(" + width + " x " + height + ") is out of range");
            }
            this.scope = scope;
            this.width = width;
            this.height = height;
            this.alignmentLines = alignmentLines;
            this.placementBlock = placementBlock;
        }

        @Override
        public int getWidth() {
            return this.width;
        }

        @Override
        public int getHeight() {
            return this.height;
        }

        @Override
        public Map<AlignmentLine, Integer> getAlignmentLines() {
            return this.alignmentLines;
        }

        @Override
        public void placeChildren() {
            this.placementBlock.invoke(new Placeable.PlacementScope(this.scope, this.width));
        }
    }
}
