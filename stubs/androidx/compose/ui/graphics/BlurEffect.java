// Stand-in for Compose UI's androidx.compose.ui.graphics.BlurEffect (Compose UI cannot be had here;
// see README "Stand-ins"): a blur of a layer by a radius in pixels across and down, with its edge
// treatment (TileMode: 0 clamp, 1 repeated, 2 mirror, 3 decal). This host does not blur.
package androidx.compose.ui.graphics;

public final class BlurEffect extends RenderEffect {
    public final float radiusX;
    public final float radiusY;
    public final int edgeTreatment;

    public BlurEffect(float radiusX, float radiusY, int edgeTreatment) {
        this.radiusX = radiusX;
        this.radiusY = radiusY;
        this.edgeTreatment = edgeTreatment;
    }
}
