package unnamed;

/** Holds when the window is at least minHeight dp high (PaddingProvider). */
public final class MinHeightCondition implements RuleCondition {
    public final float minHeight;

    public MinHeightCondition(float minHeight) {
        this.minHeight = minHeight;
    }
}
