package unnamed;

/** STAND-IN (see FontResolver): a resolved typeface, ready at once; cacheable says it may be kept. */
public final class ImmediateTypeface {
    public final Object typeface;
    public final boolean cacheable;

    public ImmediateTypeface(Object typeface, boolean cacheable) {
        this.typeface = typeface;
        this.cacheable = cacheable;
    }
}
