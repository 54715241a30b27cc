// Stand-in for Compose UI's androidx.compose.ui.graphics.ReusableGraphicsLayerScope (Compose UI
// cannot be had here; see README "Stand-ins").
package androidx.compose.ui.graphics;

import androidx.compose.ui.unit.Density;

/** The layer properties of one placed child; the layout node draws the child with them. */
public final class ReusableGraphicsLayerScope implements GraphicsLayerScope {
    /**
     * Compose's scope also keeps camera distance, shadows, rotation about x and y, transform
     * origin and a render effect; this stub has none of them, so a render effect set in a layer
     * block is dropped.
     */
    private float alpha = 1f;
    private float scaleX = 1f;
    private float scaleY = 1f;
    private float translationX;
    private float translationY;
    private float rotationZ;
    private Shape shape = RectangleShapeKt.RectangleShape;
    private boolean clip;
    private long size;
    private Density density;

    /** Puts every property back to its default before a layer block runs again. */
    public void reset(Density density, long size) {
        this.alpha = 1f;
        this.scaleX = 1f;
        this.scaleY = 1f;
        this.translationX = 0f;
        this.translationY = 0f;
        this.rotationZ = 0f;
        this.shape = RectangleShapeKt.RectangleShape;
        this.clip = false;
        this.density = density;
        this.size = size;
    }

    @Override
    public float getDensity() {
        // Density is null until reset runs, so this throws here, while Compose's scope starts with
        // a density of 1.
        return this.density.getDensity();
    }

    @Override
    public float getFontScale() {
        return this.density.getFontScale();
    }

    @Override
    public float getAlpha() {
        return this.alpha;
    }

    @Override
    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    @Override
    public float getScaleX() {
        return this.scaleX;
    }

    @Override
    public void setScaleX(float scaleX) {
        this.scaleX = scaleX;
    }

    @Override
    public float getScaleY() {
        return this.scaleY;
    }

    @Override
    public void setScaleY(float scaleY) {
        this.scaleY = scaleY;
    }

    @Override
    public float getTranslationX() {
        return this.translationX;
    }

    @Override
    public void setTranslationX(float translationX) {
        this.translationX = translationX;
    }

    @Override
    public float getTranslationY() {
        return this.translationY;
    }

    @Override
    public void setTranslationY(float translationY) {
        this.translationY = translationY;
    }

    @Override
    public float getRotationZ() {
        return this.rotationZ;
    }

    @Override
    public void setRotationZ(float rotationZ) {
        this.rotationZ = rotationZ;
    }

    @Override
    public Shape getShape() {
        return this.shape;
    }

    @Override
    public void setShape(Shape shape) {
        this.shape = shape;
    }

    @Override
    public boolean getClip() {
        return this.clip;
    }

    @Override
    public void setClip(boolean clip) {
        this.clip = clip;
    }

    @Override
    public long getSize() {
        return this.size;
    }
}
