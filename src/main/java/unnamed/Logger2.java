package unnamed;

/**
 * R8-merged class of Kotlin's outlined throw helpers; only the members of the Length tokens are
 * here (others add theirs). warn is require()'s failure: it throws IllegalArgumentException with
 * the message.
 */
public final class Logger2 {
    private Logger2() {
    }

    public static void warn(String message) {
        throw new IllegalArgumentException(message);
    }
}
