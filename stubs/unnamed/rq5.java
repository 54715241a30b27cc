package unnamed;

/** STAND-IN for androidx.window's WindowMetricsCalculator.Companion: b = the default calculator. */
public final class rq5 {
    public static final sq5 b = new tq5();

    private rq5() {
    }
}
