package unnamed;

/**
 * Length tokens of one screen (see docs/names.md, "Theme colours and dimension tokens"). The code
 * reads them by name but gives no values: they are plain readable ones, chosen for their role.
 */
public final class OverlayTextStyles {
    public static final Length bodyText = MediaSupport.textLayout(16.0F, null, null, null, null, null, 254);
    public static final Length defaultText = MediaSupport.textLayout(16.0F, null, null, null, null, null, 254);
    public static final Length dismissText = MediaSupport.textLayout(14.0F, null, null, null, null, null, 254);
    public static final Length footerText = MediaSupport.textLayout(12.0F, null, null, null, null, null, 254);
    public static final Length iconText = MediaSupport.textLayout(20.0F, null, null, null, null, null, 254);
    /** The tips' "tap anywhere to close" line's distance from the end: clear of the close icon beside it. */
    public static final Length labelText = MediaSupport.textLayout(48.0F, null, null, null, null, null, 254);

    private OverlayTextStyles() {
    }
}
