package unnamed;

import androidx.compose.foundation.shape.RoundedCornerShape;

/**
 * R8-merged class: only its shape members are here; they hand on to Compose's foundation shapes
 * (see docs/names.md). Other parts add their own members.
 */
public final class CornerShapes {
    private CornerShapes() {
    }

    /** RoundedCornerShape with every corner of size dp. */
    public static RoundedCornerShape rounded(float size) {
        return ShapeFactory.rounded(size);
    }
}
