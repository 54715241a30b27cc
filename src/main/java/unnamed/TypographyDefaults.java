package unnamed;

public abstract class TypographyDefaults {
    public static final re1 bodySpacing;
    public static final re1 bodyStyle;
    public static final re1 headlineStyle;
    public static final re1 roundedShapeLarge;
    public static final re1 roundedShapeSmall;
    public static final re1 titleSpacing;

    static {
        headlineStyle = mu.c;
        bodyStyle = mu.d;
        // The two shapes differ only in their first size, 500 against 8. All four layouts pass 254
        // last.
        roundedShapeLarge = MediaSupport.sizeLayout(500.0f, null, null, 254);
        roundedShapeSmall = MediaSupport.sizeLayout(8.0f, null, null, 254);
        titleSpacing = MediaSupport.textLayout(17.0f, null, null, null, null, null, 254);
        bodySpacing = MediaSupport.spacingLayout(17.0f, null, null, 254);
    }
}
