package unnamed;

/**
 * Length tokens of one screen (see docs/names.md, "Theme colours and dimension tokens"). The code
 * reads them by name but gives no values: they are plain readable ones, chosen for their role.
 */
public final class TopBarDimens {
    public static final Length height = MediaSupport.sizeLayout(56.0F, null, null, 254);

    private TopBarDimens() {
    }
}
