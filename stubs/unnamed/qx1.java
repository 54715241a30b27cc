package unnamed;

import org.jtransforms.fft.FloatFFT_1D;

/**
 * STAND-IN for JTransforms' FloatFFT_1D as R8 left it in the pitch detector (named qx1): the
 * complex FFT of n points, whose inverse PitchDetectionTask kind 6 inlines (the plan's transform,
 * then the scaling). The transforms hand on to the real JTransforms FloatFFT_1D; the split-radix
 * tables (b, d, c) stay inside it, so these fields are passed back to h unread.
 */
public final class qx1 {
    /** JTransforms' plans, in its order. */
    public enum Plans {
        SPLIT_RADIX, MIXED_RADIX, BLUESTEIN
    }

    /** n, the number of complex points. */
    public final short a;
    /** The split-radix work area (JTransforms' ip); kept by the real transform. */
    public final int[] b = null;
    /** The split-radix cos/sin table (JTransforms' w); kept by the real transform. */
    public final float[] c = null;
    /** The size of that table (JTransforms' nw); kept by the real transform. */
    public final int d = 0;
    /** The plan JTransforms picks for n. */
    public final Plans e;

    private final FloatFFT_1D fft;

    public qx1(int n) {
        this.a = (short) n;
        this.fft = new FloatFFT_1D(n);
        // As JTransforms: a power of two is split-radix; else mixed-radix, unless what is left
        // after taking out the factors 4, 2, 3 and 5 is 211 or more (Bluestein).
        if ((n & (n - 1)) == 0) {
            this.e = Plans.SPLIT_RADIX;
        } else {
            int rest = n;
            for (int factor : new int[]{4, 2, 3, 5}) {
                while (rest % factor == 0) {
                    rest /= factor;
                }
            }
            this.e = rest >= 211 ? Plans.BLUESTEIN : Plans.MIXED_RADIX;
        }
    }

    /** complexForward: the forward transform of n interleaved complex values, in place. */
    public void q(float[] values) {
        fft.complexForward(values);
    }

    /** The split-radix inverse transform (JTransforms' cftfsub), not scaled. */
    public void h(int length, float[] values, int[] ip, int nw, float[] w) {
        fft.complexInverse(values, false);
    }

    /** The mixed-radix transform (JTransforms' cfftf) with sign 1: the inverse, not scaled. */
    public void b(float[] values, int sign) {
        fft.complexInverse(values, false);
    }

    /** Bluestein's transform with sign 1: the inverse, not scaled. */
    public void a(float[] values, int sign) {
        fft.complexInverse(values, false);
    }
}
