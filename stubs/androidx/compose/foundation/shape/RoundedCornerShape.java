// Stand-in for Compose Foundation's androidx.compose.foundation.shape.RoundedCornerShape (Compose
// UI cannot be had here; see README "Stand-ins"): a rectangle with rounded corners.
package androidx.compose.foundation.shape;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.graphics.Outline;
import androidx.compose.ui.unit.LayoutDirection;
import java.util.Objects;

/**
 * Maps the start and end corners to left and right by layout direction, and gives a plain
 * rectangle outline when all four corners are zero. Unlike Compose's class, it has no toString of
 * its own and adds a constructor taking four dp floats.
 */
public final class RoundedCornerShape extends CornerBasedShape {
    public RoundedCornerShape(CornerSize topStart, CornerSize topEnd, CornerSize bottomEnd, CornerSize bottomStart) {
        super(topStart, topEnd, bottomEnd, bottomStart);
    }

    /** The constructor in the shape the code calls it: the four corners in dp. */
    public RoundedCornerShape(float topStart, float topEnd, float bottomEnd, float bottomStart) {
        this(CornerSizeKt.CornerSize(topStart), CornerSizeKt.CornerSize(topEnd), CornerSizeKt.CornerSize(bottomEnd),
                CornerSizeKt.CornerSize(bottomStart));
    }

    @Override
    public Outline createOutline(long size, float topStart, float topEnd, float bottomEnd, float bottomStart,
            LayoutDirection layoutDirection) {
        Rect rect = new Rect(0f, 0f, Size.getWidth(size), Size.getHeight(size));
        if (topStart + topEnd + bottomEnd + bottomStart == 0f) {
            return new Outline.Rectangle(rect);
        }
        boolean ltr = layoutDirection == LayoutDirection.Ltr;
        float topLeft = ltr ? topStart : topEnd;
        float topRight = ltr ? topEnd : topStart;
        float bottomRight = ltr ? bottomEnd : bottomStart;
        float bottomLeft = ltr ? bottomStart : bottomEnd;
        return new Outline.Rounded(rect, new float[] {topLeft, topLeft, topRight, topRight, bottomRight, bottomRight,
                bottomLeft, bottomLeft});
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof RoundedCornerShape)) {
            return false;
        }
        RoundedCornerShape s = (RoundedCornerShape) other;
        return s.getTopStart().equals(getTopStart()) && s.getTopEnd().equals(getTopEnd())
                && s.getBottomEnd().equals(getBottomEnd()) && s.getBottomStart().equals(getBottomStart());
    }

    @Override
    public int hashCode() {
        return Objects.hash(getTopStart(), getTopEnd(), getBottomEnd(), getBottomStart());
    }
}
