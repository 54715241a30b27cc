package unnamed;

/**
 * Length tokens of one screen (see docs/names.md, "Theme colours and dimension tokens"). The code
 * reads them by name but gives no values: they are plain readable ones, chosen for their role.
 */
public final class LayoutDimens {
    public static final Length largeSize = MediaSupport.sizeLayout(48.0F, null, null, 254);
    public static final Length mediumSize = MediaSupport.sizeLayout(32.0F, null, null, 254);
    public static final Length smallSize = MediaSupport.sizeLayout(16.0F, null, null, 254);

    private LayoutDimens() {
    }
}
