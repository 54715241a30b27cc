// Stand-in for Compose UI's androidx.compose.ui.graphics.GraphicsLayerScope (Compose UI cannot be
// had here; see README "Stand-ins").
package androidx.compose.ui.graphics;

import androidx.compose.ui.unit.Density;

/**
 * The properties of the layer a child is drawn in: alpha, scale, translation and rotation about
 * the layer's center, and an optional clip to a shape.
 */
public interface GraphicsLayerScope extends Density {
    float getAlpha();

    void setAlpha(float alpha);

    float getScaleX();

    void setScaleX(float scaleX);

    float getScaleY();

    void setScaleY(float scaleY);

    float getTranslationX();

    void setTranslationX(float translationX);

    float getTranslationY();

    void setTranslationY(float translationY);

    float getRotationZ();

    void setRotationZ(float rotationZ);

    Shape getShape();

    void setShape(Shape shape);

    boolean getClip();

    void setClip(boolean clip);

    /** The size of the layer (a packed Size). */
    long getSize();

    /** An effect on the layer's drawing (a blur); this host draws layers without effects. */
    default void setRenderEffect(RenderEffect renderEffect) {
    }
}
