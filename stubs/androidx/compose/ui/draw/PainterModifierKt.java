// Stand-in for Compose UI's androidx.compose.ui.draw.PainterModifierKt (Compose UI cannot be had
// here; see README "Stand-ins"): paint, which sizes a node to a painter and draws it, scaled by a
// ContentScale and placed by an Alignment.
package androidx.compose.ui.draw;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.node.DrawModifierNode;
import androidx.compose.ui.node.LayoutModifierNode;
import androidx.compose.ui.node.ModifierNodeElement;
import androidx.compose.ui.unit.Constraints;
import androidx.compose.ui.unit.IntOffset;
import androidx.compose.ui.unit.IntSize;
import java.util.Collections;
import java.util.Objects;
import kotlin.Unit;

public final class PainterModifierKt {
    private PainterModifierKt() {
    }

    public static Modifier paint(Modifier modifier, Painter painter, boolean sizeToIntrinsics, Alignment alignment,
            ContentScale contentScale, float alpha, ColorFilter colorFilter) {
        return modifier.then(new PainterElement(painter, sizeToIntrinsics, alignment, contentScale, alpha, colorFilter));
    }

    public static final class PainterElement extends ModifierNodeElement<PainterNode> {
        private final Painter painter;
        private final boolean sizeToIntrinsics;
        private final Alignment alignment;
        private final ContentScale contentScale;
        private final float alpha;
        private final ColorFilter colorFilter;

        public PainterElement(Painter painter, boolean sizeToIntrinsics, Alignment alignment, ContentScale contentScale,
                float alpha, ColorFilter colorFilter) {
            this.painter = painter;
            this.sizeToIntrinsics = sizeToIntrinsics;
            this.alignment = alignment;
            this.contentScale = contentScale;
            this.alpha = alpha;
            this.colorFilter = colorFilter;
        }

        @Override
        public PainterNode create() {
            return new PainterNode(this);
        }

        @Override
        public void update(PainterNode node) {
            node.element = this;
            node.invalidateMeasurement();
            node.invalidateDraw();
        }

        @Override
        public boolean equals(Object other) {
            if (!(other instanceof PainterElement)) {
                return false;
            }
            PainterElement e = (PainterElement) other;
            return e.painter == this.painter && e.sizeToIntrinsics == this.sizeToIntrinsics
                    && e.alignment.equals(this.alignment) && e.contentScale.equals(this.contentScale)
                    && e.alpha == this.alpha && Objects.equals(e.colorFilter, this.colorFilter);
        }

        @Override
        public int hashCode() {
            return Objects.hash(this.painter, this.sizeToIntrinsics, this.alignment, this.contentScale, this.alpha,
                    this.colorFilter);
        }
    }

    /** Measures to the painter's size (scaled into the constraints) and draws it. */
    public static final class PainterNode extends Modifier.Node implements LayoutModifierNode, DrawModifierNode {
        PainterElement element;

        PainterNode(PainterElement element) {
            this.element = element;
        }

        private boolean useIntrinsicSize() {
            long intrinsic = this.element.painter.getIntrinsicSize();
            return this.element.sizeToIntrinsics && !Size.isUnspecified(intrinsic);
        }

        @Override
        public MeasureResult measure(MeasureScope scope, Measurable measurable, long constraints) {
            long childConstraints = constraints;
            if (useIntrinsicSize() && !(Constraints.hasFixedWidth(constraints) && Constraints.hasFixedHeight(constraints))) {
                long intrinsic = this.element.painter.getIntrinsicSize();
                float srcWidth = Size.getWidth(intrinsic);
                float srcHeight = Size.getHeight(intrinsic);
                int maxWidth = Constraints.maxWidth(constraints);
                int maxHeight = Constraints.maxHeight(constraints);
                float dstWidth = Constraints.hasBoundedWidth(constraints) ? Math.min(srcWidth, maxWidth) : srcWidth;
                float dstHeight = Constraints.hasBoundedHeight(constraints) ? Math.min(srcHeight, maxHeight) : srcHeight;
                long scale = this.element.contentScale.computeScaleFactor(intrinsic, Size.pack(dstWidth, dstHeight));
                int width = Constraints.constrainWidth(constraints, Math.round(srcWidth * Size.getWidth(scale)));
                int height = Constraints.constrainHeight(constraints, Math.round(srcHeight * Size.getHeight(scale)));
                // The child is fixed to exactly the scaled size here. Compose raises only the
                // minimum width and height and leaves the given maximums.
                childConstraints = Constraints.copy(constraints, width, width, height, height);
            }
            Placeable placeable = measurable.measure(childConstraints);
            return scope.layout(placeable.width, placeable.height, Collections.emptyMap(), placementScope -> {
                placementScope.place(placeable, 0, 0);
                return Unit.INSTANCE;
            });
        }

        @Override
        public void draw(ContentDrawScope scope) {
            long size = scope.getSize();
            long intrinsic = this.element.painter.getIntrinsicSize();
            // Drawing ignores sizeToIntrinsics: a specified intrinsic size is scaled by the
            // ContentScale even when it is false. Compose instead draws the painter over the
            // node's whole size in that case.
            long src = Size.isUnspecified(intrinsic) ? size : intrinsic;
            long scale = Size.getWidth(src) <= 0f || Size.getHeight(src) <= 0f ? Size.pack(1f, 1f)
                    : this.element.contentScale.computeScaleFactor(src, size);
            float drawWidth = Size.getWidth(src) * Size.getWidth(scale);
            float drawHeight = Size.getHeight(src) * Size.getHeight(scale);
            long offset = this.element.alignment.align(IntSize.pack(Math.round(drawWidth), Math.round(drawHeight)),
                    IntSize.pack(Math.round(Size.getWidth(size)), Math.round(Size.getHeight(size))),
                    scope.getLayoutDirection());
            android.graphics.Canvas canvas = scope.getDrawContext().getCanvas().getNativeCanvas();
            int save = canvas.save();
            canvas.translate(IntOffset.getX(offset), IntOffset.getY(offset));
            this.element.painter.draw(scope, Size.pack(drawWidth, drawHeight), this.element.alpha, this.element.colorFilter);
            canvas.restoreToCount(save);
            scope.drawContent();
        }
    }
}
