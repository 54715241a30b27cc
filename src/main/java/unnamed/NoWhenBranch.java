package unnamed;

import kotlin.NoWhenBranchMatchedException;

/** Holder: Kotlin's failure of an exhaustive when that matched no branch. */
public final class NoWhenBranch {
    private NoWhenBranch() {
    }

    public static void raise() {
        throw new NoWhenBranchMatchedException();
    }
}
