// Stand-in for Compose UI's androidx.compose.ui.graphics.Outline (Compose UI cannot be had here;
// see README "Stand-ins").
package androidx.compose.ui.graphics;

import android.graphics.RectF;
import androidx.compose.ui.geometry.Rect;

/** The outline of a shape: a rectangle, a rounded rectangle or any path. */
public abstract class Outline {
    public abstract Rect getBounds();

    /** The outline as an android path, for clipping and drawing. */
    public abstract android.graphics.Path toAndroidPath();

    public static final class Rectangle extends Outline {
        public final Rect rect;

        public Rectangle(Rect rect) {
            this.rect = rect;
        }

        @Override
        public Rect getBounds() {
            return this.rect;
        }

        @Override
        public android.graphics.Path toAndroidPath() {
            android.graphics.Path path = new android.graphics.Path();
            path.addRect(this.rect.left, this.rect.top, this.rect.right, this.rect.bottom, android.graphics.Path.Direction.CW);
            return path;
        }
    }

    public static final class Rounded extends Outline {
        public final Rect rect;
        /** x and y radius of the top-left, top-right, bottom-right and bottom-left corners. */
        public final float[] radii;

        public Rounded(Rect rect, float[] radii) {
            this.rect = rect;
            this.radii = radii;
        }

        @Override
        public Rect getBounds() {
            return this.rect;
        }

        @Override
        public android.graphics.Path toAndroidPath() {
            android.graphics.Path path = new android.graphics.Path();
            path.addRoundRect(new RectF(this.rect.left, this.rect.top, this.rect.right, this.rect.bottom), this.radii,
                    android.graphics.Path.Direction.CW);
            return path;
        }
    }

    public static final class Generic extends Outline {
        public final Path path;

        public Generic(Path path) {
            this.path = path;
        }

        @Override
        public Rect getBounds() {
            RectF bounds = new RectF();
            AndroidPath.asAndroidPath(this.path).computeBounds(bounds, true);
            return new Rect(bounds.left, bounds.top, bounds.right, bounds.bottom);
        }

        @Override
        public android.graphics.Path toAndroidPath() {
            return AndroidPath.asAndroidPath(this.path);
        }
    }
}
