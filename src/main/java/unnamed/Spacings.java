package unnamed;

/**
 * Length tokens of a padded column (ComposeLambda 1; see docs/names.md, "Theme colours and
 * dimension tokens"). The code reads them by name but gives no values: CONTENT_PADDING, the
 * column's padding on every side, 16 dp; ITEM_SPACING, the space between its items, 8 dp (chosen).
 */
public final class Spacings {
    public static final Length CONTENT_PADDING = MediaSupport.spacingLayout(16.0F, null, null, 254);
    public static final Length ITEM_SPACING = MediaSupport.spacingLayout(8.0F, null, null, 254);

    private Spacings() {
    }
}
