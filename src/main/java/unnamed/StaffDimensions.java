package unnamed;

/**
 * Length tokens of the staff (StaffRenderer). The code reads them by name but gives no values: they
 * are plain readable ones, chosen for their role (docs/names.md).
 */
public final class StaffDimensions {
    public static final Length maxTopMargin = MediaSupport.spacingLayout(48.0F, null, null, 254);
    public static final Length topMargin = MediaSupport.spacingLayout(24.0F, null, null, 254);
    public static final Length maxLineSpacing = MediaSupport.sizeLayout(16.0F, null, null, 254);
    public static final Length minLineThickness = MediaSupport.sizeLayout(1.0F, null, null, 254);

    private StaffDimensions() {
    }
}
