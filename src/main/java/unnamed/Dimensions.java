package unnamed;

/**
 * R8-merged class; only its Length tokens are here (others add theirs). The code reads them by
 * name but gives no values: they are plain readable ones, chosen for their role (docs/names.md).
 * Also Dp's comparison and equality (ShapeRenderer), handing on to the stand-in's Dp.
 */
public final class Dimensions {
    public static final Length dividerSpacing = MediaSupport.spacingLayout(12.0F, null, null, 254);
    public static final Length dividerThickness = MediaSupport.sizeLayout(1.0F, null, null, 254);

    private Dimensions() {
    }

    public static int compare(float a, float b) {
        return androidx.compose.ui.unit.Dp.compare(a, b);
    }

    public static boolean equal(float a, float b) {
        return androidx.compose.ui.unit.Dp.equal(a, b);
    }
}
