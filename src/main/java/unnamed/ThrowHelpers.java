package unnamed;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holder: Kotlin's throw helpers (require(), check(), checkNotNull(), an exhaustive when) under
 * the name the code calls them by; each always throws, handing on to
 * kotlin.jvm.internal.Intrinsics or Kotlin's own exception.
 */
public final class ThrowHelpers {
    private ThrowHelpers() {
    }

    public static void throwIllegalArgument(String message) {
        Intrinsics.throwIllegalArgument(message);
    }

    public static void throwIllegalState(String message) {
        Intrinsics.throwIllegalState(message);
    }

    public static void fail(String message) {
        Intrinsics.throwIllegalState(message);
    }

    public static void throwNoBranch() {
        throw new NoWhenBranchMatchedException();
    }
}
