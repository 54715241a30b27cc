/*
 * Shared length constants, set once at class load: two are taken from mu, and four are built by
 * MediaSupport from fixed sizes.
 */
package unnamed;

public abstract class TypographyDefaults {
    public static final Length bodySpacing;
    public static final Length bodyStyle;
    public static final Length headlineStyle;
    public static final Length roundedShapeLarge;
    public static final Length roundedShapeSmall;
    public static final Length titleSpacing;

    static {
        headlineStyle = mu.c;
        bodyStyle = mu.d;
        // Sizes 500 and 8 go to sizeLayout, and 17 goes to both textLayout and spacingLayout; each
        // call passes the trailing 254 unchanged.
        roundedShapeLarge = MediaSupport.sizeLayout(500.0f, null, null, 254);
        roundedShapeSmall = MediaSupport.sizeLayout(8.0f, null, null, 254);
        titleSpacing = MediaSupport.textLayout(17.0f, null, null, null, null, null, 254);
        bodySpacing = MediaSupport.spacingLayout(17.0f, null, null, 254);
    }
}
