package unnamed;

/** R8-merged bag: only the outlined centring arithmetic is here (ComposeHelpers.centerOffset). */
public final class Lerp {
    private Lerp() {
    }

    public static float lerp(float end, float start, float divisor, float offset) {
        return ComposeHelpers.centerOffset(end, start, divisor, offset);
    }
}
