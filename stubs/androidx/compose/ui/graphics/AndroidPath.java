// Stand-in for Compose UI's androidx.compose.ui.graphics.AndroidPath (Compose UI cannot be had
// here; see README "Stand-ins").
package androidx.compose.ui.graphics;

/** A Path over an android.graphics.Path. */
public final class AndroidPath implements Path {
    public final android.graphics.Path internalPath;

    public AndroidPath(android.graphics.Path internalPath) {
        this.internalPath = internalPath;
    }

    public AndroidPath() {
        this(new android.graphics.Path());
    }

    /**
     * A path that is not an AndroidPath fails this cast with a ClassCastException, whereas
     * Compose's asAndroidPath throws UnsupportedOperationException for such a path.
     */
    public static android.graphics.Path asAndroidPath(Path path) {
        return ((AndroidPath) path).internalPath;
    }

    @Override
    public void moveTo(float x, float y) {
        this.internalPath.moveTo(x, y);
    }

    @Override
    public void lineTo(float x, float y) {
        this.internalPath.lineTo(x, y);
    }

    @Override
    public void relativeMoveTo(float dx, float dy) {
        this.internalPath.rMoveTo(dx, dy);
    }

    @Override
    public void relativeLineTo(float dx, float dy) {
        this.internalPath.rLineTo(dx, dy);
    }

    @Override
    public void quadraticTo(float x1, float y1, float x2, float y2) {
        this.internalPath.quadTo(x1, y1, x2, y2);
    }

    @Override
    public void cubicTo(float x1, float y1, float x2, float y2, float x3, float y3) {
        this.internalPath.cubicTo(x1, y1, x2, y2, x3, y3);
    }

    @Override
    public void relativeCubicTo(float dx1, float dy1, float dx2, float dy2, float dx3, float dy3) {
        this.internalPath.rCubicTo(dx1, dy1, dx2, dy2, dx3, dy3);
    }

    @Override
    public void close() {
        this.internalPath.close();
    }

    @Override
    public void reset() {
        this.internalPath.reset();
    }

    @Override
    public void rewind() {
        this.internalPath.rewind();
    }

    @Override
    public boolean isEmpty() {
        return this.internalPath.isEmpty();
    }
}
