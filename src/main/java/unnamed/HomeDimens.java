/*
 * Holds the home screen's length tokens as static constants, each built once, when the class is
 * first loaded, by a MediaSupport factory that matches its kind: sizeLayout for sizes,
 * spacingLayout for paddings and gaps, and textLayout for the item text size.
 */
package unnamed;

/**
 * Length tokens of one screen (see docs/names.md, "Theme colours and dimension tokens"). The code
 * reads them by name but gives no values: they are plain readable ones, chosen for their role.
 */
public final class HomeDimens {
    public static final Length appIconSize = MediaSupport.sizeLayout(64.0F, null, null, 254);
    public static final Length appTitleTopPadding = MediaSupport.spacingLayout(16.0F, null, null, 254);
    public static final Length appTitleWidth = MediaSupport.sizeLayout(200.0F, null, null, 254);
    public static final Length bottomPadding = MediaSupport.spacingLayout(16.0F, null, null, 254);
    public static final Length headerBottomPadding = MediaSupport.spacingLayout(16.0F, null, null, 254);
    public static final Length headerTopPadding = MediaSupport.spacingLayout(16.0F, null, null, 254);
    /**
     * The indicator is a thin bar: this height of 24 pairs with indicatorWidth's 4.
     */
    public static final Length indicatorHeight = MediaSupport.sizeLayout(24.0F, null, null, 254);
    public static final Length indicatorWidth = MediaSupport.sizeLayout(4.0F, null, null, 254);
    /**
     * textLayout takes three more arguments than the other factories, and all of the extra ones
     * are passed as null here.
     */
    public static final Length itemTextSize = MediaSupport.textLayout(16.0F, null, null, null, null, null, 254);
    public static final Length itemVerticalPadding = MediaSupport.spacingLayout(8.0F, null, null, 254);
    public static final Length menuCornerRadius = MediaSupport.sizeLayout(12.0F, null, null, 254);
    public static final Length menuPadding = MediaSupport.spacingLayout(12.0F, null, null, 254);
    public static final Length menuWidth = MediaSupport.sizeLayout(280.0F, null, null, 254);
    /**
     * The separator is 1 tall and 48 wide (separatorWidth), and separatorVerticalPadding gives it
     * 8 of vertical spacing.
     */
    public static final Length separatorHeight = MediaSupport.sizeLayout(1.0F, null, null, 254);
    public static final Length separatorVerticalPadding = MediaSupport.spacingLayout(8.0F, null, null, 254);
    public static final Length separatorWidth = MediaSupport.sizeLayout(48.0F, null, null, 254);

    private HomeDimens() {
    }
}
