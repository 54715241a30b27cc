package unnamed;

import androidx.compose.foundation.shape.RoundedCornerShape;

/**
 * R8-merged class: only its shape member is here; it hands on to Compose's foundation shapes (see
 * docs/names.md). Other parts add their own members.
 */
public final class xc4 {
    private xc4() {
    }

    /** RoundedCornerShape with every corner of size dp. */
    public static RoundedCornerShape a(float size) {
        return ShapeFactory.rounded(size);
    }
}
