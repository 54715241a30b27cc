package unnamed;

/**
 * Length tokens of one screen (see docs/names.md, "Theme colours and dimension tokens"). The code
 * reads them by name but gives no values: they are plain readable ones, chosen for their role.
 */
public final class DrillDimens {
    public static final Length inputMargin = MediaSupport.spacingLayout(16.0F, null, null, 254);
    public static final Length inputSpacing = MediaSupport.spacingLayout(8.0F, null, null, 254);
    public static final Length keyboardMargin = MediaSupport.spacingLayout(16.0F, null, null, 254);
    public static final Length maxInputSize = MediaSupport.sizeLayout(360.0F, null, null, 254);
    public static final Length maxStaffWidth = MediaSupport.sizeLayout(720.0F, null, null, 254);
    public static final Length noteSize = MediaSupport.sizeLayout(24.0F, null, null, 254);
    public static final Length staffMargin = MediaSupport.spacingLayout(16.0F, null, null, 254);
    public static final Length staffSpacing = MediaSupport.spacingLayout(8.0F, null, null, 254);

    private DrillDimens() {
    }
}
