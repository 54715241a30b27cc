package unnamed;

/**
 * R8-merged bag of Offset/Velocity arithmetic (two packed floats, x in the high half): only the
 * members PathLambda calls are here; other parts add theirs.
 */
public final class OffsetMath {
    private OffsetMath() {
    }

    private static long pack(float x, float y) {
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
    }

    /** The value with one component replaced: mask 1 keeps x and sets y, mask 2 keeps y and sets x. */
    public static long copy(long packed, float value, int mask) {
        float x = Float.intBitsToFloat((int) (packed >> 32));
        float y = Float.intBitsToFloat((int) packed);
        return mask == 1 ? pack(x, value) : pack(value, y);
    }

    public static long times(long packed, float factor) {
        return pack(Float.intBitsToFloat((int) (packed >> 32)) * factor, Float.intBitsToFloat((int) packed) * factor);
    }
}
