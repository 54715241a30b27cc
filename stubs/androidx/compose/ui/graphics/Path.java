// Stand-in for Compose UI's androidx.compose.ui.graphics.Path (Compose UI cannot be had here; see
// README "Stand-ins"). AndroidPath, over android.graphics.Path, is the one implementation.
package androidx.compose.ui.graphics;

public interface Path {
    /** The smallest rectangle around the path. */
    default androidx.compose.ui.geometry.Rect getBounds() {
        android.graphics.RectF bounds = new android.graphics.RectF();
        AndroidPath.asAndroidPath(this).computeBounds(bounds, true);
        return new androidx.compose.ui.geometry.Rect(bounds.left, bounds.top, bounds.right, bounds.bottom);
    }

    void moveTo(float x, float y);

    void lineTo(float x, float y);

    void relativeMoveTo(float dx, float dy);

    void relativeLineTo(float dx, float dy);

    void quadraticTo(float x1, float y1, float x2, float y2);

    void cubicTo(float x1, float y1, float x2, float y2, float x3, float y3);

    void relativeCubicTo(float dx1, float dy1, float dx2, float dy2, float dx3, float dy3);

    void close();

    void reset();

    void rewind();

    boolean isEmpty();
}
