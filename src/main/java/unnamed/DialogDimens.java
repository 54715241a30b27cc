package unnamed;

/**
 * Length tokens of one screen (see docs/names.md, "Theme colours and dimension tokens"). The code
 * reads them by name but gives no values: they are plain readable ones, chosen for their role.
 */
public final class DialogDimens {
    public static final Length bottomPadding = MediaSupport.spacingLayout(16.0F, null, null, 254);
    public static final Length horizontalPadding = MediaSupport.spacingLayout(16.0F, null, null, 254);
    public static final Length iconHeight = MediaSupport.sizeLayout(48.0F, null, null, 254);
    public static final Length iconPadding = MediaSupport.spacingLayout(12.0F, null, null, 254);
    public static final Length padding = MediaSupport.spacingLayout(12.0F, null, null, 254);
    public static final Length spacing = MediaSupport.spacingLayout(8.0F, null, null, 254);
    public static final Length textMaxWidth = MediaSupport.sizeLayout(320.0F, null, null, 254);
    public static final Length textSize = MediaSupport.textLayout(16.0F, null, null, null, null, null, 254);
    public static final Length textTopPadding = MediaSupport.spacingLayout(16.0F, null, null, 254);
    public static final Length titleBarBottomPadding = MediaSupport.spacingLayout(16.0F, null, null, 254);
    public static final Length titleBarHeight = MediaSupport.sizeLayout(56.0F, null, null, 254);
    public static final Length titleBarMaxWidth = MediaSupport.sizeLayout(480.0F, null, null, 254);
    public static final Length titleBarTopPadding = MediaSupport.spacingLayout(16.0F, null, null, 254);
    public static final Length titleMaxPadding = MediaSupport.spacingLayout(48.0F, null, null, 254);
    public static final Length titleSize = MediaSupport.titleLayout(20.0F, null, null, 254);
    public static final Length topPadding = MediaSupport.spacingLayout(16.0F, null, null, 254);

    /** The width a dialog may take: the window's content width less the horizontal padding on each side. */
    public static float availableWidth(PaddingProvider metrics, SizeResolver dimensions) {
        return metrics.width - 2.0F * dimensions.resolveSize(horizontalPadding);
    }

    private DialogDimens() {
    }
}
