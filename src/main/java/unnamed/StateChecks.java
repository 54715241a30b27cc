package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holder: Kotlin's check()/checkNotNull()/error() under the name the code calls them by, handing
 * on to kotlin.jvm.internal.Intrinsics.
 */
public final class StateChecks {
    private StateChecks() {
    }

    public static void fail(String message) {
        Intrinsics.throwIllegalState(message);
    }

    public static void throwIllegalState(String message) {
        Intrinsics.throwIllegalState(message);
    }

    /** check(value) { message }: throws IllegalStateException when the value is false. */
    public static void check(String message, boolean value) {
        if (!value) {
            Intrinsics.throwIllegalState(message);
        }
    }
}
