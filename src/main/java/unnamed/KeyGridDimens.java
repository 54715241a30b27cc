package unnamed;

/**
 * Length tokens of one screen (see docs/names.md, "Theme colours and dimension tokens"). The code
 * reads them by name but gives no values: they are plain readable ones, chosen for their role.
 */
public final class KeyGridDimens {
    public static final Length cellSize = MediaSupport.sizeLayout(56.0F, null, null, 254);
    public static final Length itemSpacing = MediaSupport.spacingLayout(8.0F, null, null, 254);
    public static final Length minCellSize = MediaSupport.sizeLayout(40.0F, null, null, 254);
    public static final Length rowSpacing = MediaSupport.spacingLayout(8.0F, null, null, 254);
    public static final Length topPadding = MediaSupport.spacingLayout(16.0F, null, null, 254);

    private KeyGridDimens() {
    }
}
