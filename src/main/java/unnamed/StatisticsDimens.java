package unnamed;

/**
 * Length tokens of one screen (see docs/names.md, "Theme colours and dimension tokens"). The code
 * reads them by name but gives no values: they are plain readable ones, chosen for their role.
 */
public final class StatisticsDimens {
    public static final Length dividerSpacing = MediaSupport.spacingLayout(8.0F, null, null, 254);
    public static final Length dividerThickness = MediaSupport.sizeLayout(1.0F, null, null, 254);
    public static final Length titleTopPadding = MediaSupport.spacingLayout(16.0F, null, null, 254);

    private StatisticsDimens() {
    }
}
