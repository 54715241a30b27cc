package unnamed;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.ui.layout.ContentScale;

/**
 * R8-merged class: its rounded member is the achievement row's card shape (its shadow
 * clips the row to it). The first commit gives no radius; 12 dp, material3's medium shape (a
 * card's), is chosen.
 */
public final class ShapeDefaults {
    public static final RoundedCornerShape rounded = RoundedCornerShapeKt.RoundedCornerShape(12.0F);

    /** ContentScale.Inside, SurfaceContentLambda's image's scale (as AppMenu's icon, tinted the same way). */
    public static final ContentScale defaultShape = ContentScale.Inside;

    private ShapeDefaults() {
    }
}
