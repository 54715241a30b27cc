package unnamed;

/**
 * Length tokens of one screen (see docs/names.md, "Theme colours and dimension tokens"). The code
 * reads them by name but gives no values: they are plain readable ones, chosen for their role.
 */
public final class StaffTokens {
    public static final Length noteWidth = MediaSupport.sizeLayout(96.0F, null, null, 254);
    public static final Length staffHeight = MediaSupport.sizeLayout(120.0F, null, null, 254);
    public static final Length staffWidth = MediaSupport.sizeLayout(320.0F, null, null, 254);

    private StaffTokens() {
    }
}
