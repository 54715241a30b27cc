package unnamed;

/** A note wheel segment's colours: the label's, and the tint over a pressed button's face. */
public final class WheelColorSet {
    public final ColorPair label;
    public final ColorPair pressed;

    public WheelColorSet(ColorPair label, ColorPair pressed) {
        this.label = label;
        this.pressed = pressed;
    }
}
