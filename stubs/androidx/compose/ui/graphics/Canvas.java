// Stand-in for Compose UI's androidx.compose.ui.graphics.Canvas (Compose UI cannot be had here;
// see README "Stand-ins"): the canvas a DrawScope draws on, here always an android.graphics.Canvas
// (see AndroidCanvas_androidKt.getNativeCanvas).
package androidx.compose.ui.graphics;

public interface Canvas {
    android.graphics.Canvas getNativeCanvas();

    default void save() {
        getNativeCanvas().save();
    }

    default void restore() {
        getNativeCanvas().restore();
    }

    default void translate(float dx, float dy) {
        getNativeCanvas().translate(dx, dy);
    }

    default void scale(float sx, float sy) {
        getNativeCanvas().scale(sx, sy);
    }

    default void rotate(float degrees) {
        getNativeCanvas().rotate(degrees);
    }

    default void clipRect(float left, float top, float right, float bottom) {
        getNativeCanvas().clipRect(left, top, right, bottom);
    }

    default void clipPath(Path path) {
        getNativeCanvas().clipPath(AndroidPath.asAndroidPath(path));
    }
}
