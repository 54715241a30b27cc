package unnamed;

import kotlin.NoWhenBranchMatchedException;

/** Kotlin's throw for a when over an enum that matched no branch. */
public final class Unreachable {
    private Unreachable() {
    }

    public static void fail() {
        throw new NoWhenBranchMatchedException();
    }
}
