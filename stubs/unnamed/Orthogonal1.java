// Stand-in for Compose UI's androidx.compose.ui.graphics.vector.ImageVector.Builder (see README
// "Stand-ins"), under the name the code builds it by: the default size (dp), the viewport, the
// tint and its blend mode, auto-mirroring, and the stack of open groups (nodes; the root group at
// the bottom). The constructor takes Kotlin's default-argument mask last (bit 0: no name).
package unnamed;

import java.util.ArrayList;
import java.util.Collections;

import androidx.compose.ui.graphics.vector.ImageVector;

public final class Orthogonal1 {
    public final String name;
    public final float defaultWidth;
    public final float defaultHeight;
    public final float viewportWidth;
    public final float viewportHeight;
    public final long tintColor;
    public final int tintBlendMode;
    public final boolean autoMirror;
    public final ArrayList nodes = new ArrayList();
    public boolean isConsumed;

    public Orthogonal1(String name, float defaultWidth, float defaultHeight, float viewportWidth, float viewportHeight,
            long tintColor, int tintBlendMode, boolean autoMirror, int mask) {
        this.name = (mask & 1) != 0 || name == null ? "" : name;
        this.defaultWidth = defaultWidth;
        this.defaultHeight = defaultHeight;
        this.viewportWidth = viewportWidth;
        this.viewportHeight = viewportHeight;
        this.tintColor = tintColor;
        this.tintBlendMode = tintBlendMode;
        this.autoMirror = autoMirror;
        this.nodes.add(new ImageGroup("", 0f, 0f, 0f, 1f, 1f, 0f, 0f, Collections.emptyList(), 0));
    }

    /** Closes the groups still open and gives the image; the builder can be used once. */
    public ImageVector build() {
        if (this.isConsumed) {
            ImageVectorGuard.reportError("ImageVector.Builder is single use, create a new instance to create a new ImageVector");
        }
        while (this.nodes.size() > 1) {
            ImageGroup popped = (ImageGroup) this.nodes.remove(this.nodes.size() - 1);
            ((ImageGroup) this.nodes.get(this.nodes.size() - 1)).children.add(popped.toGroup());
        }
        ImageVector image = new ImageVector(this.name, this.defaultWidth, this.defaultHeight, this.viewportWidth,
                this.viewportHeight, ((ImageGroup) this.nodes.get(0)).toGroup(), this.tintColor, this.tintBlendMode, this.autoMirror);
        this.isConsumed = true;
        return image;
    }
}
