package unnamed;

public abstract class Dimens {
    public static final Length SMALL_PADDING;
    public static final Length LARGE_PADDING;

    static {
        // Both lengths use the same trailing arguments; only the magnitude differs.
        Length smallPadding = MediaSupport.dimension(16.0f, null, null, 254);
        SMALL_PADDING = smallPadding;
        Length largePadding = MediaSupport.dimension(64.0f, null, null, 254);
        LARGE_PADDING = largePadding;
    }
}
