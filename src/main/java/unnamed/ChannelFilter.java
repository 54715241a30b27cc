package unnamed;

/**
 * Resamples one channel of float samples by a factor (output rate / input rate) with a
 * Kaiser-windowed sinc filter. Input is taken whole on each call and kept until the filter has used
 * it, so output lags input by the filter's half width; the last call (with last set) pads with
 * silence to let the tail out. The cut-off follows the lower rate, so downsampling does not alias.
 * minFactor and maxFactor bound the factors the calls may pass.
 */
public final class ChannelFilter {
    /** Zero crossings of the sinc on each side of a sample at the lower of the two rates. */
    private static final int ZERO_CROSSINGS = 16;
    private static final double KAISER_BETA = 8.0;
    /** Steps of the kernel table per zero crossing. */
    private static final int TABLE_STEPS = 256;
    /** The windowed sinc from 0 to ZERO_CROSSINGS, read with linear interpolation. */
    private static final float[] KERNEL = new float[ZERO_CROSSINGS * TABLE_STEPS + 2];

    static {
        for (int i = 0; i < KERNEL.length; i++) {
            KERNEL[i] = (float) kernel((double) i / TABLE_STEPS, ZERO_CROSSINGS);
        }
    }

    public final double minFactor;
    public final double maxFactor;
    private float[] history = new float[0];
    private int buffered;
    /** Position of the next output sample in history, in input samples. */
    private double time;
    private boolean started;
    private boolean flushed;

    public ChannelFilter(double minFactor, double maxFactor) {
        this.minFactor = minFactor;
        this.maxFactor = maxFactor;
    }

    /**
     * Takes inLen samples from in and writes up to outLen samples to out from index 0; outputs that
     * do not fit wait for the next call.
     */
    public FilterResult process(double factor, float[] in, int inLen, boolean last, float[] out, int outLen) {
        double cutoff = Math.min(1.0, factor);
        int halfWidth = (int) Math.ceil(ZERO_CROSSINGS / cutoff);
        // The widest half width any factor within the bounds may need.
        int reach = (int) Math.ceil(ZERO_CROSSINGS / Math.min(1.0, minFactor));
        if (!started) {
            // Silence before the first sample, so the first output is centred on it.
            started = true;
            append(new float[reach], reach);
            time = reach;
        }
        append(in, inLen);
        if (last && !flushed) {
            flushed = true;
            append(new float[halfWidth + 1], halfWidth + 1);
        }
        double step = 1.0 / factor;
        int count = 0;
        while (count < outLen && (int) Math.floor(time) + halfWidth < buffered) {
            int center = (int) Math.floor(time);
            double sum = 0.0;
            for (int i = center - halfWidth + 1; i <= center + halfWidth; i++) {
                sum += history[i] * lookup(Math.abs(time - i) * cutoff);
            }
            out[count++] = (float) (sum * cutoff);
            time += step;
        }
        // Drop the input no later output can reach.
        int drop = (int) Math.floor(time) - reach + 1;
        if (drop > 0) {
            System.arraycopy(history, drop, history, 0, buffered - drop);
            buffered -= drop;
            time -= drop;
        }
        return new FilterResult(count);
    }

    private void append(float[] samples, int length) {
        if (buffered + length > history.length) {
            float[] grown = new float[Math.max(buffered + length, history.length * 2)];
            System.arraycopy(history, 0, grown, 0, buffered);
            history = grown;
        }
        System.arraycopy(samples, 0, history, buffered, length);
        buffered += length;
    }

    private static double lookup(double x) {
        double position = x * TABLE_STEPS;
        int index = (int) position;
        if (index >= KERNEL.length - 1) {
            return 0.0;
        }
        double fraction = position - index;
        return KERNEL[index] + (KERNEL[index + 1] - KERNEL[index]) * fraction;
    }

    /** sinc(x) under a Kaiser window reaching zero at |x| = width. */
    private static double kernel(double x, double width) {
        if (Math.abs(x) >= width) {
            return 0.0;
        }
        double sinc = x == 0.0 ? 1.0 : Math.sin(Math.PI * x) / (Math.PI * x);
        double ratio = x / width;
        return sinc * bessel0(KAISER_BETA * Math.sqrt(1.0 - ratio * ratio)) / bessel0(KAISER_BETA);
    }

    /** The modified Bessel function of the first kind, order 0. */
    private static double bessel0(double x) {
        double sum = 1.0;
        double term = 1.0;
        for (int k = 1; k < 25; k++) {
            term *= (x / (2 * k)) * (x / (2 * k));
            sum += term;
        }
        return sum;
    }
}
