package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holder: Kotlin's checkNotNull()/error() throw under the name the code calls it by, handing on
 * to kotlin.jvm.internal.Intrinsics.
 */
public final class ValueChecks {
    private ValueChecks() {
    }

    public static void fail(String message) {
        Intrinsics.throwIllegalState(message);
    }
}
