package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holder: Kotlin's error(message) under the name the code calls it by, handing on to
 * kotlin.jvm.internal.Intrinsics.
 */
public final class RuntimeChecks {
    private RuntimeChecks() {
    }

    public static void fail(String message) {
        Intrinsics.throwIllegalState(message);
    }
}
