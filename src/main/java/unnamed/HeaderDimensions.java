package unnamed;

/**
 * Length tokens of the mode cards' header (ModeCard). The code reads them by name but gives no values:
 * they are plain readable ones, chosen for their role (docs/names.md).
 */
public final class HeaderDimensions {
    public static final Length collapsedHeight = MediaSupport.sizeLayout(56.0F, null, null, 254);
    public static final Length expandedHeight = MediaSupport.sizeLayout(160.0F, null, null, 254);
    public static final Length waveHeight = MediaSupport.sizeLayout(24.0F, null, null, 254);
    public static final Length iconFadeDistance = MediaSupport.sizeLayout(48.0F, null, null, 254);
    public static final Length iconHeight = MediaSupport.sizeLayout(64.0F, null, null, 254);
    public static final Length titleOffset = MediaSupport.spacingLayout(16.0F, null, null, 254);
    public static final Length titleFontSize = MediaSupport.titleLayout(22.0F, null, null, 254);
    public static final Length titleSpacing = MediaSupport.spacingLayout(4.0F, null, null, 254);
    public static final Length podiumFadeDistance = MediaSupport.sizeLayout(48.0F, null, null, 254);
    public static final Length buttonRowHeight = MediaSupport.sizeLayout(48.0F, null, null, 254);
    public static final Length buttonPaddingStart = MediaSupport.spacingLayout(16.0F, null, null, 254);
    public static final Length buttonPaddingEnd = MediaSupport.spacingLayout(16.0F, null, null, 254);

    private HeaderDimensions() {
    }
}
