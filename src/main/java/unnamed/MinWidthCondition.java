package unnamed;

/** Holds when the window is at least minWidth dp wide (PaddingProvider). */
public final class MinWidthCondition implements RuleCondition {
    public final float minWidth;

    public MinWidthCondition(float minWidth) {
        this.minWidth = minWidth;
    }
}
