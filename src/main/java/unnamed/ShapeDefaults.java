package unnamed;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;

/**
 * R8-merged class: only its rounded member is here, the achievement row's card shape (its shadow
 * clips the row to it). The first commit gives no radius; 12 dp, material3's medium shape (a
 * card's), is chosen.
 */
public final class ShapeDefaults {
    public static final RoundedCornerShape rounded = RoundedCornerShapeKt.RoundedCornerShape(12.0F);

    private ShapeDefaults() {
    }
}
