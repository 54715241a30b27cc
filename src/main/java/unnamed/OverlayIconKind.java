package unnamed;

/**
 * The arrow glyphs of the tips overlay (OverlayContentComposables.drawIconOverlay). Ordinals 0 to
 * 3 are fixed by the code (how the glyph's tip is moved onto the point it shows): 0 points right
 * at its point, 1 down at it, 2 up at it, 3 is the taller glyph. The first commit holds no glyphs;
 * the labels are plain arrow characters (chosen), drawn in the text font.
 */
public enum OverlayIconKind {
    TERTIARY("\u2192"),
    PRIMARY("\u2193"),
    THEORY_CARD_ARROW("\u2191"),
    SECONDARY("\u2935"),
    INLINE_ICON("\u2193"),
    CENTERED_ICON("\u2191"),
    DISMISS("\u2715");

    /** The right-pointing arrow under the name the drill results' time bonus tip uses. */
    public static final OverlayIconKind TIME_BONUS_ARROW = TERTIARY;

    public final String label;

    OverlayIconKind(String label) {
        this.label = label;
    }
}
