package unnamed;

/**
 * R8-merged static helpers: only this part's member is here; other parts add theirs. g = Kotlin's
 * error(message): throws IllegalStateException.
 */
public final class hr1 {
    private hr1() {
    }

    public static void g(String message) {
        throw new IllegalStateException(message);
    }

    /** Kotlin's require() failing: IllegalArgumentException with the message. */
    public static void f(String message) {
        throw new IllegalArgumentException(message);
    }
}
