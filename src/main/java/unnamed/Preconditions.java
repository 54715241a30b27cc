package unnamed;

/**
 * Both methods always throw, so callers never continue past a call.
 */
public abstract class Preconditions {

    // Throws an IllegalArgumentException
    // with the given message.
    public static final void failArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    // Throws an IllegalStateException
    // with the given message.
    public static final void failState(String message) {
        throw new IllegalStateException(message);
    }

    /** Holder: failState under the name the focus invalidation calls (ActionRunner kind 25). */
    public static final void throwIllegalState(String message) {
        failState(message);
    }

}
