package unnamed;

/**
 * Holder: the window metrics CompositionLocal (WindowMetricsUtil.metricsProvider, the PaddingProvider
 * of the window) under the names callers read it by.
 */
public final class ScreenMetricsLocals {
    public static final LazyNodeFactory METRICS = WindowMetricsUtil.metricsProvider;

    private ScreenMetricsLocals() {
    }
}
