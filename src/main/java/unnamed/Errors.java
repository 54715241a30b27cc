package unnamed;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holder: Kotlin's throw helpers (error(), an exhaustive when, Enum.valueOf(null)) under the name
 * the code calls them by; each always throws, handing on to kotlin.jvm.internal.Intrinsics or
 * Kotlin's own exception.
 */
public final class Errors {
    private Errors() {
    }

    public static void illegalState(String message) {
        Intrinsics.throwIllegalState(message);
    }

    public static void noWhenBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }

    /** Enum.valueOf(null): a plain NullPointerException with the message. */
    public static void nullArgument(String message) {
        throw new NullPointerException(message);
    }

    public static void unsupportedType() {
        Intrinsics.throwIllegalArgument();
    }
}
