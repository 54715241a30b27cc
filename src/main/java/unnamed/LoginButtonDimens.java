package unnamed;

/**
 * Length tokens of one screen (see docs/names.md, "Theme colours and dimension tokens"). The code
 * reads them by name but gives no values: they are plain readable ones, chosen for their role.
 */
public final class LoginButtonDimens {
    public static final Length cornerRadius = MediaSupport.sizeLayout(24.0F, null, null, 254);
    public static final Length height = MediaSupport.sizeLayout(48.0F, null, null, 254);
    public static final Length horizontalPadding = MediaSupport.spacingLayout(16.0F, null, null, 254);
    public static final Length iconSize = MediaSupport.sizeLayout(24.0F, null, null, 254);
    public static final Length maxWidth = MediaSupport.sizeLayout(320.0F, null, null, 254);
    public static final Length spacing = MediaSupport.spacingLayout(8.0F, null, null, 254);
    public static final Length textSize = MediaSupport.textLayout(16.0F, null, null, null, null, null, 254);
    public static final Length topPadding = MediaSupport.spacingLayout(16.0F, null, null, 254);
    public static final Length verticalPadding = MediaSupport.spacingLayout(8.0F, null, null, 254);

    private LoginButtonDimens() {
    }
}
