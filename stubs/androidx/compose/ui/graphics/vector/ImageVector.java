// Stand-in for Compose UI's androidx.compose.ui.graphics.vector.ImageVector (Compose UI cannot be
// had here; see README "Stand-ins"): a vector image, its default size in dp, its viewport, its root
// group (unnamed.VectorGroup, whose children are VectorGroups and ImagePaths) and its tint.
package androidx.compose.ui.graphics.vector;

import unnamed.VectorGroup;

public final class ImageVector {
    public final String name;
    public final float defaultWidth;
    public final float defaultHeight;
    public final float viewportWidth;
    public final float viewportHeight;
    public final VectorGroup root;
    public final long tintColor;
    public final int tintBlendMode;
    public final boolean autoMirror;

    public ImageVector(String name, float defaultWidth, float defaultHeight, float viewportWidth, float viewportHeight,
            VectorGroup root, long tintColor, int tintBlendMode, boolean autoMirror) {
        this.name = name;
        this.defaultWidth = defaultWidth;
        this.defaultHeight = defaultHeight;
        this.viewportWidth = viewportWidth;
        this.viewportHeight = viewportHeight;
        this.root = root;
        this.tintColor = tintColor;
        this.tintBlendMode = tintBlendMode;
        this.autoMirror = autoMirror;
    }
}
