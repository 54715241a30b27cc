package unnamed;

/**
 * STAND-IN for JTransforms' scaling task (named nx1): multiplies values[from..to) by scale, one
 * thread's share of an inverse FFT's scaling.
 */
public final class nx1 implements Runnable {
    private final int from;
    private final int to;
    private final float[] values;
    private final float scale;

    public nx1(int from, int to, float[] values, float scale) {
        this.from = from;
        this.to = to;
        this.values = values;
        this.scale = scale;
    }

    @Override
    public void run() {
        for (int i = from; i < to; i++) {
            values[i] *= scale;
        }
    }
}
