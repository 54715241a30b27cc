package unnamed;

/**
 * Length tokens of one screen (see docs/names.md, "Theme colours and dimension tokens"). The code
 * reads them by name but gives no values: they are plain readable ones, chosen for their role.
 */
public final class LengthTokens {
    public static final Length ITEM_SPACING = MediaSupport.spacingLayout(8.0F, null, null, 254);
    public static final Length PROGRESS_SIZE = MediaSupport.sizeLayout(40.0F, null, null, 254);

    private LengthTokens() {
    }
}
