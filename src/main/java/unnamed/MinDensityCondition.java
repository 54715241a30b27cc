package unnamed;

/** Holds when the screen density is at least minDensity (PaddingProvider). */
public final class MinDensityCondition implements RuleCondition {
    public final float minDensity;

    public MinDensityCondition(float minDensity) {
        this.minDensity = minDensity;
    }
}
