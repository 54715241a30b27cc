/*
 * Builds each length of the drill results screen once, when the class loads, from a base number
 * passed to a MediaSupport builder. spacingLayout makes the paddings and gaps, textLayout the body
 * text sizes, titleLayout the two header sizes, and sizeLayout the divider thickness and the
 * content width. All fields are static final and the constructor is private, so callers share
 * these instances and nothing else creates any.
 */
package unnamed;

/**
 * Length tokens of one screen (see docs/names.md, "Theme colours and dimension tokens"). The code
 * reads them by name but gives no values: they are plain readable ones, chosen for their role.
 */
public final class DrillResultDimens {
    public static final Length detailsBottomPadding = MediaSupport.spacingLayout(16.0F, null, null, 254);
    /**
     * detailsTextSize, secondaryLabelSize, subItemValueTextSize and valueTextSize all start from
     * 14 but stay separate fields, so one role's size can change without moving the others.
     */
    public static final Length detailsTextSize = MediaSupport.textLayout(14.0F, null, null, null, null, null, 254);
    public static final Length detailsTopPadding = MediaSupport.spacingLayout(16.0F, null, null, 254);
    public static final Length dividerPadding = MediaSupport.spacingLayout(12.0F, null, null, 254);
    public static final Length dividerThickness = MediaSupport.sizeLayout(1.0F, null, null, 254);
    public static final Length headerBottomPadding = MediaSupport.spacingLayout(16.0F, null, null, 254);
    /**
     * Both header sizes go through titleLayout, whose calls take three fewer null arguments than
     * textLayout's; the title (22) sits 2 above the header text (20).
     */
    public static final Length headerTextSize = MediaSupport.titleLayout(20.0F, null, null, 254);
    public static final Length headerTitleSize = MediaSupport.titleLayout(22.0F, null, null, 254);
    public static final Length horizontalPadding = MediaSupport.spacingLayout(16.0F, null, null, 254);
    public static final Length labelEndPadding = MediaSupport.spacingLayout(16.0F, null, null, 254);
    /**
     * At 600, maxContentWidth is far above every other value here, which run from 1 to 24.
     */
    public static final Length maxContentWidth = MediaSupport.sizeLayout(600.0F, null, null, 254);
    public static final Length primaryLabelSize = MediaSupport.textLayout(16.0F, null, null, null, null, null, 254);
    public static final Length rowVerticalPadding = MediaSupport.spacingLayout(8.0F, null, null, 254);
    public static final Length secondaryLabelSize = MediaSupport.textLayout(14.0F, null, null, null, null, null, 254);
    public static final Length sectionSpacing = MediaSupport.spacingLayout(24.0F, null, null, 254);
    public static final Length statisticsBottomPadding = MediaSupport.spacingLayout(16.0F, null, null, 254);
    public static final Length statisticsTopPadding = MediaSupport.spacingLayout(16.0F, null, null, 254);
    public static final Length subItemIndent = MediaSupport.spacingLayout(16.0F, null, null, 254);
    public static final Length subItemValueTextSize = MediaSupport.textLayout(14.0F, null, null, null, null, null, 254);
    public static final Length subItemVerticalPadding = MediaSupport.spacingLayout(8.0F, null, null, 254);
    /**
     * At 12, tertiaryLabelSize is the smallest text size, below the secondary label's 14 and the
     * primary label's 16.
     */
    public static final Length tertiaryLabelSize = MediaSupport.textLayout(12.0F, null, null, null, null, null, 254);
    public static final Length valueTextSize = MediaSupport.textLayout(14.0F, null, null, null, null, null, 254);

    private DrillResultDimens() {
    }
}
