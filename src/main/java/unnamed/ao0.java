package unnamed;

/**
 * R8-merged static bag: only its Kotlin member is here (c: the NoWhenBranchMatchedException of an
 * exhaustive when), handing on to the canonical code (docs/names.md); other parts add their own.
 */
public final class ao0 {
    private ao0() {
    }

    public static void c() {
        Failures.noBranchMatched();
    }
}
