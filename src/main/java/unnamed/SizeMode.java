package unnamed;

/**
 * How a Length token scales (SizeResolver.resolveSize): FIXED is taken as it is; SIZE and SPACING
 * follow the app's size scale; TEXT and TITLE also follow the font scale, up to the token's own
 * cap.
 */
public enum SizeMode {
    FIXED,
    SIZE,
    SPACING,
    TEXT,
    TITLE
}
