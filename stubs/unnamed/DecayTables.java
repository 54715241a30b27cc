package unnamed;

/**
 * STAND-IN for Compose foundation's AndroidFlingSpline tables as FlingDecayCalculator reads them:
 * values[i] is the distance covered (0 to 1) at time i / 100 of a fling, on the platform
 * scroller's spline (start tension 0.5, end tension 1, inflexion 0.35); values[100] is 1.
 */
public final class DecayTables {
    public static final float[] values = new float[101];

    static {
        float p1 = 0.5f * 0.35f;
        float p2 = 1.0f - 1.0f * (1.0f - 0.35f);
        float xMin = 0.0f;
        for (int i = 0; i < 100; i++) {
            float alpha = i / 100.0f;
            float xMax = 1.0f;
            float x;
            float coef;
            while (true) {
                x = xMin + (xMax - xMin) / 2.0f;
                coef = 3.0f * x * (1.0f - x);
                float tx = coef * ((1.0f - x) * p1 + x * p2) + x * x * x;
                if (Math.abs(tx - alpha) < 1E-5f) {
                    break;
                }
                if (tx > alpha) {
                    xMax = x;
                } else {
                    xMin = x;
                }
            }
            values[i] = coef * ((1.0f - x) * 0.5f + x) + x * x * x;
        }
        values[100] = 1.0f;
    }

    private DecayTables() {
    }
}
