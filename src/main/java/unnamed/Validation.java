package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holder: the throw of a failed require(...) { message } under the name LayoutDefaults calls it
 * by, handing on to kotlin.jvm.internal.Intrinsics.
 */
public final class Validation {
    private Validation() {
    }

    public static void check(String message) {
        Intrinsics.throwIllegalArgument(message);
    }
}
