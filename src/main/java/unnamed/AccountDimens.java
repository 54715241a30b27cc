/*
 * Holds the fixed lengths an account screen lays itself out with, each built once when the class
 * loads by one of MediaSupport's factories. spacingLayout builds the gaps above and below buttons,
 * toggles and panels. sizeLayout builds fixed sizes: the icon, the incentive corner and the
 * content's width cap. textLayout builds the label text size, and titleLayout builds the title.
 * Callers read the static fields directly, so changing a value here changes every place that reads
 * that token.
 */
package unnamed;

/**
 * Length tokens of one screen (see docs/names.md, "Theme colours and dimension tokens"). The code
 * reads them by name but gives no values: they are plain readable ones, chosen for their role.
 */
public final class AccountDimens {
    /**
     * Each button's top and bottom gap are equal (16 and 16), so change both together to keep that
     * balance.
     */
    public static final Length buyButtonBottom = MediaSupport.spacingLayout(16.0F, null, null, 254);
    public static final Length buyButtonTop = MediaSupport.spacingLayout(16.0F, null, null, 254);
    public static final Length changeSubButtonBottom = MediaSupport.spacingLayout(16.0F, null, null, 254);
    public static final Length changeSubButtonTop = MediaSupport.spacingLayout(16.0F, null, null, 254);
    /**
     * The content's outer padding (24) is larger than the 16 used around each control.
     */
    public static final Length contentPaddingBottom = MediaSupport.spacingLayout(24.0F, null, null, 254);
    public static final Length contentPaddingTop = MediaSupport.spacingLayout(24.0F, null, null, 254);
    public static final Length deleteBottom = MediaSupport.spacingLayout(16.0F, null, null, 254);
    public static final Length deleteTop = MediaSupport.spacingLayout(16.0F, null, null, 254);
    public static final Length footerTop = MediaSupport.spacingLayout(24.0F, null, null, 254);
    public static final Length iconBottomPadding = MediaSupport.spacingLayout(16.0F, null, null, 254);
    /**
     * A fixed size rather than a gap, so it is built with sizeLayout.
     */
    public static final Length iconSize = MediaSupport.sizeLayout(64.0F, null, null, 254);
    public static final Length incentiveCorner = MediaSupport.sizeLayout(8.0F, null, null, 254);
    public static final Length incentivePadding = MediaSupport.spacingLayout(12.0F, null, null, 254);
    public static final Length incentiveTop = MediaSupport.spacingLayout(16.0F, null, null, 254);
    /** The sync panel's labels' text size: AppHelpers.labeledValue hands it to TextLabel.render as the font size. */
    public static final Length labelWidth = MediaSupport.textLayout(14.0F, null, null, null, null, null, 254);
    public static final Length leaveButtonBottom = MediaSupport.spacingLayout(16.0F, null, null, 254);
    public static final Length leaveButtonTop = MediaSupport.spacingLayout(16.0F, null, null, 254);
    /**
     * A width cap of 600, also built with sizeLayout rather than spacingLayout.
     */
    public static final Length maxContentWidth = MediaSupport.sizeLayout(600.0F, null, null, 254);
    public static final Length refreshButtonBottom = MediaSupport.spacingLayout(16.0F, null, null, 254);
    public static final Length refreshButtonTop = MediaSupport.spacingLayout(16.0F, null, null, 254);
    public static final Length signOutBottom = MediaSupport.spacingLayout(16.0F, null, null, 254);
    public static final Length signOutTop = MediaSupport.spacingLayout(16.0F, null, null, 254);
    /**
     * Inside the sync panel, padding (12) exceeds the spacing between its rows (8).
     */
    public static final Length syncPanelPadding = MediaSupport.spacingLayout(12.0F, null, null, 254);
    public static final Length syncPanelSpacing = MediaSupport.spacingLayout(8.0F, null, null, 254);
    public static final Length syncPanelTop = MediaSupport.spacingLayout(16.0F, null, null, 254);
    public static final Length syncToggleBottom = MediaSupport.spacingLayout(16.0F, null, null, 254);
    public static final Length syncToggleTop = MediaSupport.spacingLayout(16.0F, null, null, 254);
    /**
     * The title uses titleLayout at 18, while the label uses textLayout at 14.
     */
    public static final Length titleSize = MediaSupport.titleLayout(18.0F, null, null, 254);

    /**
     * No instances; the tokens are only read as statics.
     */
    private AccountDimens() {
    }
}
