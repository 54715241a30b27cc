package unnamed;

/**
 * R8-merged static helpers. This part's member: the outlined arithmetic that centres a length
 * inside another, (size - content) / divisor + offset (as ComposeHelpers.centerOffset).
 */
public final class UintSize {
    private UintSize() {
    }

    public static float centerWithin(float size, float content, float divisor, float offset) {
        return (size - content) / divisor + offset;
    }
}
