package unnamed;

/**
 * R8-merged class; only its Length tokens are here (others add theirs). The code reads them by
 * name but gives no values: they are plain readable ones, chosen for their role (docs/names.md).
 */
public final class Dimensions {
    public static final Length dividerSpacing = MediaSupport.spacingLayout(12.0F, null, null, 254);
    public static final Length dividerThickness = MediaSupport.sizeLayout(1.0F, null, null, 254);

    private Dimensions() {
    }
}
