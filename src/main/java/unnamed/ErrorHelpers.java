package unnamed;

import kotlin.KotlinNothingValueException;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holder: Kotlin's throw helpers (require(), error(), an index check, the throw after a call that
 * returns Nothing) under the name the code calls them by; each always throws.
 */
public final class ErrorHelpers {
    private ErrorHelpers() {
    }

    /** After a call typed Nothing: reached only if that call returned. */
    public static void unreachable() {
        throw new KotlinNothingValueException();
    }

    /** error("$message$value") */
    public static void unsupported(Object value, String message) {
        Intrinsics.throwIllegalState(message + value);
    }

    public static void reportIllegalArgument(String message) {
        Intrinsics.throwIllegalArgument(message);
    }

    public static void invalidArgument(String message) {
        Intrinsics.throwIllegalArgument(message);
    }

    public static void reportIndexOutOfBounds(String message) {
        throw new IndexOutOfBoundsException(message);
    }
}
