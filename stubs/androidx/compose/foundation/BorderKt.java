// Stand-in for Compose Foundation's androidx.compose.foundation.BorderKt (Compose UI cannot be had
// here; see README "Stand-ins").
package androidx.compose.foundation;

import android.graphics.Matrix;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.graphics.AndroidPath;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.graphics.drawscope.Stroke;
import androidx.compose.ui.node.DrawModifierNode;
import androidx.compose.ui.node.ModifierNodeElement;
import java.util.Objects;

public final class BorderKt {
    private BorderKt() {
    }

    /** A line of width dp and the color along the inside of the shape, over what it decorates. */
    public static Modifier border(Modifier modifier, float width, long color, Shape shape) {
        return modifier.then(new BorderModifierNodeElement(width, color, shape));
    }

    public static final class BorderModifierNodeElement extends ModifierNodeElement<BorderNode> {
        public final float width;
        public final long color;
        public final Shape shape;

        public BorderModifierNodeElement(float width, long color, Shape shape) {
            this.width = width;
            this.color = color;
            this.shape = shape;
        }

        @Override
        public BorderNode create() {
            BorderNode node = new BorderNode();
            update(node);
            return node;
        }

        @Override
        public void update(BorderNode node) {
            node.width = this.width;
            node.color = this.color;
            node.shape = this.shape;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof BorderModifierNodeElement && ((BorderModifierNodeElement) other).width == this.width
                    && ((BorderModifierNodeElement) other).color == this.color
                    && Objects.equals(((BorderModifierNodeElement) other).shape, this.shape);
        }

        @Override
        public int hashCode() {
            return Objects.hash(this.width, this.color, this.shape);
        }
    }

    public static final class BorderNode extends androidx.compose.ui.Modifier.Node implements DrawModifierNode {
        float width;
        long color;
        Shape shape;

        @Override
        public void draw(ContentDrawScope scope) {
            scope.drawContent();
            // Here a width of 0 draws nothing and the pixel width is not rounded up, whereas
            // Compose draws a zero (hairline) border as one pixel and takes the ceiling of both
            // terms.
            float stroke = Math.min(scope.toPx(this.width), Size.getMinDimension(scope.getSize()) / 2f);
            if (stroke <= 0f) {
                return;
            }
            // The stroke is centered on the outline inset by half its width, so it stays inside.
            long size = scope.getSize();
            long inner = Size.pack(Size.getWidth(size) - stroke, Size.getHeight(size) - stroke);
            android.graphics.Path path = this.shape.createOutline(inner, scope.getLayoutDirection(), scope).toAndroidPath();
            Matrix matrix = new Matrix();
            matrix.setTranslate(stroke / 2f, stroke / 2f);
            path.transform(matrix);
            scope.drawPath(new AndroidPath(path), this.color, 1f, new Stroke(stroke));
        }
    }
}
