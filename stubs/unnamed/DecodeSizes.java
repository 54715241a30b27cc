package unnamed;

/**
 * STAND-IN for Coil's decode sizing (the code calls it through the merged bag v06, whose other
 * members are another part's): u, the size to decode a source to (packed ints, width high), and v,
 * the multiplier from the source to it.
 */
public final class DecodeSizes {
    private DecodeSizes() {
    }

    public static long u(int srcWidth, int srcHeight, uq4 dstSize, nf4 scale, uq4 maxSize) {
        double multiplier = v(srcWidth, srcHeight, dstSize.width <= 0 ? srcWidth : dstSize.width,
                dstSize.height <= 0 ? srcHeight : dstSize.height, scale, maxSize);
        int width = (int) Math.round(srcWidth * multiplier);
        int height = (int) Math.round(srcHeight * multiplier);
        return ((long) width << 32) | (height & 0xFFFFFFFFL);
    }

    public static double v(int srcWidth, int srcHeight, int dstWidth, int dstHeight, nf4 scale, uq4 maxSize) {
        double widthPercent = (double) dstWidth / srcWidth;
        double heightPercent = (double) dstHeight / srcHeight;
        double multiplier = scale == nf4.FILL ? Math.max(widthPercent, heightPercent) : Math.min(widthPercent, heightPercent);
        if (maxSize != null && maxSize.width > 0 && maxSize.height > 0) {
            multiplier = Math.min(multiplier, Math.min((double) maxSize.width / srcWidth, (double) maxSize.height / srcHeight));
        }
        return multiplier;
    }
}
