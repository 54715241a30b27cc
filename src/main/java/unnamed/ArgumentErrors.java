package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holder: Kotlin's require() throw under the name PercentConstants calls it by, handing on to
 * kotlin.jvm.internal.Intrinsics.
 */
public final class ArgumentErrors {
    private ArgumentErrors() {
    }

    public static void throwIllegalArgument(String message) {
        Intrinsics.throwIllegalArgument(message);
    }
}
