package unnamed;

/**
 * One button of the note wheel (WheelButtonLambda tag 1): its size (dp), the wheel's segment it is
 * in (its colours), its name (test tag "wheel_button.<name>"), its label and an optional caption
 * under it.
 */
public final class DoubleDescriptor {
    public final float size;
    public final WheelSegment segment;
    public final String name;
    public final String label;
    public final String caption;

    public DoubleDescriptor(float size, WheelSegment segment, String name, String label, String caption) {
        this.size = size;
        this.segment = segment;
        this.name = name;
        this.label = label;
        this.caption = caption;
    }
}
