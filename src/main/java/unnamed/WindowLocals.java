package unnamed;

/**
 * Holder: the window metrics CompositionLocal (WindowMetricsUtil.metricsProvider, the PaddingProvider
 * of the window) under the names callers read it by.
 */
public final class WindowLocals {
    public static final LazyNodeFactory metrics = WindowMetricsUtil.metricsProvider;
    public static final LazyNodeFactory localMetrics = WindowMetricsUtil.metricsProvider;

    private WindowLocals() {
    }
}
