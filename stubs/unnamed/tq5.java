package unnamed;

/**
 * STAND-IN for androidx.window's WindowMetricsCalculatorCompat: b is the density helper it hands
 * to the bounds helpers (the bounds here need none).
 */
public final class tq5 implements sq5 {
    public final Object b = null;
}
