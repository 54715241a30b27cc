// Stand-in for Compose UI's ImageVectorCache.ImageVectorEntry (see README "Stand-ins"): a parsed
// vector drawable and the configuration changes it depends on.
package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;

public final class PainterEntry {
    public final ImageVector imageVector;
    public final int configFlags;

    public PainterEntry(ImageVector imageVector, int configFlags) {
        this.imageVector = imageVector;
        this.configFlags = configFlags;
    }
}
