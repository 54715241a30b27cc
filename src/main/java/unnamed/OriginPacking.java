package unnamed;

/**
 * R8-merged class: only Compose UI's TransformOrigin packing is here (pivotX in the high 32 bits,
 * pivotY in the low, each a float's bits, as Compose packs its TransformOrigin). Other parts add
 * their own members.
 */
public final class OriginPacking {
    private OriginPacking() {
    }

    /** TransformOrigin(pivotX, pivotY): the fractions of the width and height scaling centres on. */
    public static long pack(float pivotX, float pivotY) {
        return ((long) Float.floatToRawIntBits(pivotX) << 32) | (Float.floatToRawIntBits(pivotY) & 0xFFFFFFFFL);
    }
}
