package unnamed;

import kotlin.NoWhenBranchMatchedException;

/**
 * Holder: the throw of an exhaustive Kotlin `when` that matched no branch, under the name the code
 * calls it by.
 */
public final class WhenChecks {
    private WhenChecks() {
    }

    public static void noBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }
}
