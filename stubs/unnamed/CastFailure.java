package unnamed;

/**
 * STAND-IN: where R8 left a cast to a class it removed (ScreenFactory kinds 4 and 5), the cast
 * fails.
 */
public final class CastFailure {
    private CastFailure() {
    }

    public static void raise() {
        throw new ClassCastException();
    }
}
