package unnamed;

/** Holder: the window metrics (PaddingProvider) under their R8 name, as WindowMetricsUtil builds them; b is the insets. */
public final class pq5 extends PaddingProvider {
    public final xd4 b;

    public pq5(long contentSize, xd4 insets, float density, float fontScale) {
        super(contentSize, insets, density, fontScale);
        this.b = insets;
    }
}
