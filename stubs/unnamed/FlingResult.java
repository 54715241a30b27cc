package unnamed;

/**
 * STAND-IN for Compose foundation's FlingCalculator.FlingInfo as FlingDecayCalculator.getFlingInfo
 * builds it: the fling's start velocity, the distance it travels and its duration in milliseconds.
 */
public final class FlingResult {
    public final float initialVelocity;
    public final float distance;
    public final long duration;

    public FlingResult(float initialVelocity, float distance, long duration) {
        this.initialVelocity = initialVelocity;
        this.distance = distance;
        this.duration = duration;
    }
}
