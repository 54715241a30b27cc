package unnamed;

/**
 * R8-merged class (bag). Here: Compose's ContentScale arithmetic (minScale: the smaller of the two
 * axis ratios dst / src, what Fit and Inside scale by). Other parts add their roles.
 */
public final class ScaleMath {
    private ScaleMath() {
    }

    /** Sizes are packed (width in the high 32 bits, height in the low, as float bits). */
    public static float minScale(long srcSize, long dstSize) {
        float widthScale = Float.intBitsToFloat((int) (dstSize >> 32)) / Float.intBitsToFloat((int) (srcSize >> 32));
        float heightScale = Float.intBitsToFloat((int) dstSize) / Float.intBitsToFloat((int) srcSize);
        return Math.min(widthScale, heightScale);
    }
}
