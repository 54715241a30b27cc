package unnamed;

import kotlin.random.Random;

/**
 * The notation style setting ("display_style"): one of the four NotationStyle looks, or RANDOM.
 * The order is relied on (ordinals 0 to 3 are the styles in NotationStyle's order, 4 random). The
 * code is the ordinal.
 */
public enum DisplayStyle implements IntCodedEnum {
    MODERN(NotationStyle.MODERN),
    CLASSIC(NotationStyle.CLASSIC),
    HANDWRITTEN(NotationStyle.HANDWRITTEN),
    JAZZ(NotationStyle.JAZZ),
    RANDOM(null);

    private final NotationStyle notationStyle;

    DisplayStyle(NotationStyle notationStyle) {
        this.notationStyle = notationStyle;
    }

    @Override
    public Integer getCode() {
        return ordinal();
    }

    /** The chosen look, null for RANDOM. */
    public NotationStyle notationStyle() {
        return notationStyle;
    }

    /** The chosen look; RANDOM draws one of the four. */
    public NotationStyle resolveNotationStyle() {
        if (notationStyle != null) {
            return notationStyle;
        }
        NotationStyle[] styles = NotationStyle.values();
        return styles[Random.Default.nextInt(styles.length)];
    }
}
