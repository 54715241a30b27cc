// Stand-in for Compose Foundation's androidx.compose.foundation.BackgroundElement (Compose UI
// cannot be had here; see README "Stand-ins").
package androidx.compose.foundation;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.graphics.drawscope.Fill;
import androidx.compose.ui.node.DrawModifierNode;
import androidx.compose.ui.node.ModifierNodeElement;
import java.util.Objects;

/** Paints a color or brush in a shape behind what it decorates. */
public final class BackgroundElement extends ModifierNodeElement<BackgroundElement.BackgroundNode> {
    public final long color;
    public final Brush brush;
    public final float alpha;
    public final Shape shape;

    public BackgroundElement(long color, Brush brush, float alpha, Shape shape) {
        this.color = color;
        this.brush = brush;
        this.alpha = alpha;
        this.shape = shape;
    }

    @Override
    public BackgroundNode create() {
        BackgroundNode node = new BackgroundNode();
        update(node);
        return node;
    }

    @Override
    public void update(BackgroundNode node) {
        node.color = this.color;
        node.brush = this.brush;
        node.alpha = this.alpha;
        node.shape = this.shape;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof BackgroundElement)) {
            return false;
        }
        BackgroundElement that = (BackgroundElement) other;
        return that.color == this.color && Objects.equals(that.brush, this.brush) && that.alpha == this.alpha
                && Objects.equals(that.shape, this.shape);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.color, this.brush, this.alpha, this.shape);
    }

    public static final class BackgroundNode extends Modifier.Node implements DrawModifierNode {
        long color;
        Brush brush;
        float alpha;
        Shape shape;

        @Override
        public void draw(ContentDrawScope scope) {
            if (this.shape == RectangleShapeKt.RectangleShape) {
                if (Color.isSpecified(this.color)) {
                    scope.drawRect(this.color, Offset.Zero, scope.getSize(), 1f, Fill.INSTANCE);
                }
                if (this.brush != null) {
                    scope.drawRect(this.brush, Offset.Zero, scope.getSize(), this.alpha, Fill.INSTANCE);
                }
            } else {
                // The outline is made afresh on every draw and filled as an Android path, whereas
                // Compose's background node caches the last outline for the same size, layout
                // direction and shape and draws it with drawOutline.
                androidx.compose.ui.graphics.AndroidPath path = new androidx.compose.ui.graphics.AndroidPath(
                        this.shape.createOutline(scope.getSize(), scope.getLayoutDirection(), scope).toAndroidPath());
                if (Color.isSpecified(this.color)) {
                    scope.drawPath(path, this.color, 1f, Fill.INSTANCE);
                }
                if (this.brush != null) {
                    scope.drawPath(path, this.brush, this.alpha, Fill.INSTANCE);
                }
            }
            scope.drawContent();
        }
    }
}
