package unnamed;

/**
 * Length tokens of one screen (see docs/names.md, "Theme colours and dimension tokens"). The code
 * reads them by name but gives no values: they are plain readable ones, chosen for their role.
 */
public final class CardDimens {
    public static final Length borderWidth = MediaSupport.sizeLayout(1.0F, null, null, 254);
    public static final Length contentPadding = MediaSupport.spacingLayout(16.0F, null, null, 254);
    public static final Length labelOffset = MediaSupport.spacingLayout(12.0F, null, null, 254);
    public static final Length labelPadding = MediaSupport.spacingLayout(12.0F, null, null, 254);
    public static final Length textSize = MediaSupport.textLayout(16.0F, null, null, null, null, null, 254);

    private CardDimens() {
    }
}
