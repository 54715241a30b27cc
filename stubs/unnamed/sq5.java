package unnamed;

/** STAND-IN for androidx.window's WindowMetricsCalculator (rq5.b is the default one, a tq5). */
public interface sq5 {
}
