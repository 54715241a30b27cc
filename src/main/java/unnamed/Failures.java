package unnamed;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holder: Kotlin's throw helpers (error(), check(), require(), an exhaustive when) under the name
 * the code calls them by; each always throws, handing on to kotlin.jvm.internal.Intrinsics or
 * Kotlin's own exception.
 */
public final class Failures {
    private Failures() {
    }

    public static void fail(String message) {
        Intrinsics.throwIllegalState(message);
    }

    public static void throwIllegalState(String message) {
        Intrinsics.throwIllegalState(message);
    }

    public static void noBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }

    public static void illegalArgument(String message) {
        Intrinsics.throwIllegalArgument(message);
    }

    /** setOf()'s duplicate check: the message ends with the element. */
    public static void illegalArgument(Object element, String message) {
        Intrinsics.throwIllegalArgument(message + element);
    }

    public static void failArgument(String message) {
        Intrinsics.throwIllegalArgument(message);
    }

    public static void failRange(String message) {
        Intrinsics.throwIllegalArgument(message);
    }
}
