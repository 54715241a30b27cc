package unnamed;

import kotlin.NoWhenBranchMatchedException;

/**
 * Holder: the throw of an exhaustive Kotlin `when` that matched no branch, under the name the code
 * calls it by.
 */
public final class Assertions {
    private Assertions() {
    }

    public static void throwInternalError() {
        throw new NoWhenBranchMatchedException();
    }

    public static void noWhenBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }
}
