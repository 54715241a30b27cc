package unnamed;

/**
 * Length tokens under their R8 name (TypographyDefaults and ComposeLambdaBody read them). The code
 * gives no values: they are plain readable ones, chosen for their role (docs/names.md).
 */
public final class mu {
    /** A headline text size. */
    public static final Length c = MediaSupport.titleLayout(24.0F, null, null, 254);
    /** A body text size. */
    public static final Length d = MediaSupport.textLayout(16.0F, null, null, null, null, null, 254);
    /** A content margin. */
    public static final Length e = MediaSupport.spacingLayout(16.0F, null, null, 254);
    /** A default size. */
    public static final Length g = MediaSupport.sizeLayout(48.0F, null, null, 254);

    private mu() {
    }
}
