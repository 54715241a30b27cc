package unnamed;

/**
 * Length tokens of one screen (see docs/names.md, "Theme colours and dimension tokens"). The code
 * reads them by name but gives no values: they are plain readable ones, chosen for their role.
 */
public final class HeaderDimens {
    public static final Length fontSize = MediaSupport.titleLayout(18.0F, null, null, 254);
    public static final Length horizontalPadding = MediaSupport.spacingLayout(16.0F, null, null, 254);
    public static final Length topPadding = MediaSupport.spacingLayout(16.0F, null, null, 254);

    private HeaderDimens() {
    }
}
