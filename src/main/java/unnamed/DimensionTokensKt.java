/*
 * Holds fixed layout lengths, built once when the class is initialised. The paddings and sizes
 * come from MediaSupport's spacing and size factories, and the two icon sizes from its text
 * factory. Each call passes the same trailing argument, 254, and leaves its other options null.
 */
package unnamed;

public abstract class DimensionTokensKt {

    public static final Length SmallPadding;
    public static final Length MaxWidth;
    public static final Length MinHeight;
    public static final Length StrokeWidth;
    public static final Length LargePadding;
    public static final Length IconSizeStart;
    public static final Length IconSizeEnd;
    public static final Length TopPadding;
    public static final Length BottomPadding;

    static {
        SmallPadding = MediaSupport.spacingLayout(8.0f, null, null, 254);
        MaxWidth = MediaSupport.sizeLayout(400.0f, null, null, 254);
        MinHeight = MediaSupport.sizeLayout(48.0f, null, null, 254);
        StrokeWidth = MediaSupport.sizeLayout(4.0f, null, null, 254);
        LargePadding = MediaSupport.spacingLayout(16.0f, null, null, 254);
        // IconSizeStart and IconSizeEnd are built from identical arguments, 15.0f each.
        IconSizeStart = MediaSupport.textLayout(15.0f, null, null, null, null, null, 254);
        IconSizeEnd = MediaSupport.textLayout(15.0f, null, null, null, null, null, 254);
        TopPadding = MediaSupport.spacingLayout(8.0f, null, null, 254);
        BottomPadding = MediaSupport.spacingLayout(8.0f, null, null, 254);
    }
}
