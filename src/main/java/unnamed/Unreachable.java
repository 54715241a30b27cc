package unnamed;

import kotlin.KotlinNothingValueException;
import kotlin.NoWhenBranchMatchedException;

/** Kotlin's throw for a when over an enum that matched no branch. */
public final class Unreachable {
    private Unreachable() {
    }

    public static void fail() {
        throw new NoWhenBranchMatchedException();
    }

    /** Kotlin's throw for a when that matched no branch (the same as fail). */
    public static void noWhenBranch() {
        throw new NoWhenBranchMatchedException();
    }

    /** Kotlin's throw after a call typed Nothing that returned (a session that must not end normally). */
    public static void nothingValue() {
        throw new KotlinNothingValueException();
    }
}
