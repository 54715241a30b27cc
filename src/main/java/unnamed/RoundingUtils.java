package unnamed;

/**
 * R8-merged static bag: one class holding static members of several libraries. The member here
 * packs two ints in a long, the high half first (as a saver stores a long in two Integers). Other
 * parts add their own members (progress() = the app container's progress store).
 */
public final class RoundingUtils {
    private RoundingUtils() {
    }

    /** high in the upper 32 bits, low in the lower 32 bits. */
    public static long pack(int high, int low) {
        return ((long) high << 32) | (low & 0xFFFFFFFFL);
    }
}
