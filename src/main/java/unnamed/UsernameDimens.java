package unnamed;

/**
 * Length tokens of one screen (see docs/names.md, "Theme colours and dimension tokens"). The code
 * reads them by name but gives no values: they are plain readable ones, chosen for their role.
 */
public final class UsernameDimens {
    public static final Length emailTopPadding = MediaSupport.spacingLayout(16.0F, null, null, 254);
    public static final Length fieldBottomPadding = MediaSupport.spacingLayout(8.0F, null, null, 254);
    public static final Length fieldTopPadding = MediaSupport.spacingLayout(8.0F, null, null, 254);
    public static final Length maxWidth = MediaSupport.sizeLayout(400.0F, null, null, 254);
    public static final Length saveTopPadding = MediaSupport.spacingLayout(16.0F, null, null, 254);

    private UsernameDimens() {
    }
}
