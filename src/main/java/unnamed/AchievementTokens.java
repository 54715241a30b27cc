package unnamed;

/**
 * Length tokens of one screen (see docs/names.md, "Theme colours and dimension tokens"). The code
 * reads them by name but gives no values: they are plain readable ones, chosen for their role.
 */
public final class AchievementTokens {
    public static final Length columnSpacing = MediaSupport.spacingLayout(8.0F, null, null, 254);
    public static final Length height = MediaSupport.sizeLayout(72.0F, null, null, 254);
    public static final Length horizontalPadding = MediaSupport.spacingLayout(16.0F, null, null, 254);
    public static final Length iconPadding = MediaSupport.spacingLayout(12.0F, null, null, 254);
    public static final Length iconSize = MediaSupport.sizeLayout(48.0F, null, null, 254);
    public static final Length maxWidth = MediaSupport.sizeLayout(560.0F, null, null, 254);
    public static final Length nameFontSize = MediaSupport.textLayout(14.0F, null, null, null, null, null, 254);
    public static final Length rowSpacing = MediaSupport.spacingLayout(8.0F, null, null, 254);
    public static final Length textEndPadding = MediaSupport.spacingLayout(16.0F, null, null, 254);
    public static final Length titleFontSize = MediaSupport.titleLayout(16.0F, null, null, 254);
    public static final Length topPadding = MediaSupport.spacingLayout(16.0F, null, null, 254);

    private AchievementTokens() {
    }
}
