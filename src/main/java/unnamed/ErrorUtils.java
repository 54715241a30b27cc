package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * R8-merged static bag. The members here are Kotlin's error()/check() throws, handing on to
 * kotlin.jvm.internal.Intrinsics; other parts add their own members.
 */
public final class ErrorUtils {
    private ErrorUtils() {
    }

    public static void throwIllegalState(String message) {
        Intrinsics.throwIllegalState(message);
    }

    /** error("$message$value") */
    public static void failWithValue(Object value, String message) {
        Intrinsics.throwIllegalState(message + value);
    }
}
