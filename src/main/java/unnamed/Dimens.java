/*
 * Holds shared Length constants for layout, each built once, when the class initializes, from a
 * float value through a MediaSupport factory. The static block runs before the field initializers
 * below, in textual order, though no constant reads another. Values repeat by role: many spacings
 * are 8 or 16, corner radii are 8 and icon-like sizes are 24.
 */
package unnamed;

public abstract class Dimens {
    public static final Length SMALL_PADDING;
    public static final Length LARGE_PADDING;

    static {
        // SMALL_PADDING and LARGE_PADDING are the only two built through dimension; every other
        // constant goes through a layout-specific factory.
        Length smallPadding = MediaSupport.dimension(16.0f, null, null, 254);
        SMALL_PADDING = smallPadding;
        Length largePadding = MediaSupport.dimension(64.0f, null, null, 254);
        LARGE_PADDING = largePadding;
    }

    // Tokens read under this name by other screens; the code gives no values: plain readable
    // ones, chosen for their role (docs/names.md).
    public static final Length LARGE_SIZE = MediaSupport.spacingLayout(12.0F, null, null, 254);
    /**
     * SCALE and iconSize are both built from sizeLayout with 24, from the same inputs, but
     * changing one does not change the other.
     */
    public static final Length SCALE = MediaSupport.sizeLayout(24.0F, null, null, 254);
    public static final Length SMALL_SIZE = MediaSupport.spacingLayout(8.0F, null, null, 254);
    public static final Length SPACING = MediaSupport.spacingLayout(8.0F, null, null, 254);
    public static final Length TOP_PADDING = MediaSupport.spacingLayout(16.0F, null, null, 254);
    public static final Length actionRowCornerRadius = MediaSupport.sizeLayout(8.0F, null, null, 254);
    public static final Length actionRowPadding = MediaSupport.spacingLayout(8.0F, null, null, 254);
    public static final Length actionRowSpacing = MediaSupport.spacingLayout(8.0F, null, null, 254);
    public static final Length containerSpacing = MediaSupport.spacingLayout(8.0F, null, null, 254);
    public static final Length headerBottomPadding = MediaSupport.spacingLayout(16.0F, null, null, 254);
    public static final Length headerSpacing = MediaSupport.spacingLayout(8.0F, null, null, 254);
    /**
     * The two title-style sizes differ: headerTextSize uses 22 and titleTextSize uses 20, both
     * through titleLayout.
     */
    public static final Length headerTextSize = MediaSupport.titleLayout(22.0F, null, null, 254);
    public static final Length iconSize = MediaSupport.sizeLayout(24.0F, null, null, 254);
    public static final Length labelMinWidth = MediaSupport.sizeLayout(64.0F, null, null, 254);
    public static final Length labelPaddingHorizontal = MediaSupport.spacingLayout(16.0F, null, null, 254);
    public static final Length labelPaddingVertical = MediaSupport.spacingLayout(8.0F, null, null, 254);
    /**
     * labelTextSize is the only constant made by textLayout, which takes three more null arguments
     * than the other factories.
     */
    public static final Length labelTextSize = MediaSupport.textLayout(14.0F, null, null, null, null, null, 254);
    public static final Length progressSize = MediaSupport.sizeLayout(40.0F, null, null, 254);
    public static final Length progressStrokeWidth = MediaSupport.sizeLayout(4.0F, null, null, 254);
    /**
     * screenPaddingHorizontal, at 24, is the only spacing above 16.
     */
    public static final Length screenPaddingHorizontal = MediaSupport.spacingLayout(24.0F, null, null, 254);
    public static final Length statusFlowHorizontalSpacing = MediaSupport.spacingLayout(16.0F, null, null, 254);
    public static final Length statusFlowVerticalSpacing = MediaSupport.spacingLayout(8.0F, null, null, 254);
    public static final Length statusListBottomPadding = MediaSupport.spacingLayout(16.0F, null, null, 254);
    public static final Length statusListSpacing = MediaSupport.spacingLayout(8.0F, null, null, 254);
    public static final Length surfaceCornerRadius = MediaSupport.sizeLayout(8.0F, null, null, 254);
    public static final Length surfacePaddingHorizontal = MediaSupport.spacingLayout(16.0F, null, null, 254);
    public static final Length surfacePaddingVertical = MediaSupport.spacingLayout(8.0F, null, null, 254);
    /**
     * surfaceWidth, at 560, is by far the largest value here; among the sizes, labelMinWidth at 64
     * and progressSize at 40 come next.
     */
    public static final Length surfaceWidth = MediaSupport.sizeLayout(560.0F, null, null, 254);
    public static final Length titleBottomPadding = MediaSupport.spacingLayout(16.0F, null, null, 254);
    public static final Length titlePaddingHorizontal = MediaSupport.spacingLayout(16.0F, null, null, 254);
    public static final Length titleTextSize = MediaSupport.titleLayout(20.0F, null, null, 254);
    public static final Length titleTopPadding = MediaSupport.spacingLayout(16.0F, null, null, 254);
}
