// Stand-in for Compose UI's ImageVector.Builder.GroupParams (see README "Stand-ins"): a group being
// built, whose children are collected until it is closed into a VectorGroup. The constructor takes
// Kotlin's default-argument mask last; the callers pass every argument.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ImageGroup {
    public final String name;
    public final float rotation;
    public final float pivotX;
    public final float pivotY;
    public final float scaleX;
    public final float scaleY;
    public final float translationX;
    public final float translationY;
    public final List clipPathData;
    public final ArrayList children = new ArrayList();

    public ImageGroup(String name, float rotation, float pivotX, float pivotY, float scaleX, float scaleY,
            float translationX, float translationY, List clipPathData, int mask) {
        this.name = name;
        this.rotation = rotation;
        this.pivotX = pivotX;
        this.pivotY = pivotY;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.translationX = translationX;
        this.translationY = translationY;
        this.clipPathData = clipPathData;
    }

    public VectorGroup toGroup() {
        return new VectorGroup(this.name, this.rotation, this.pivotX, this.pivotY, this.scaleX, this.scaleY,
                this.translationX, this.translationY, this.clipPathData, this.children);
    }
}
