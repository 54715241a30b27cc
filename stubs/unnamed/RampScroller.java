package unnamed;

/**
 * STAND-IN: the ramp of appcompat's AutoScrollHelper (its ClampedScroller): a value that ramps
 * up from the start time, then down after the stop time (AutoScrollController).
 */
public final class RampScroller {
    public int rampUpDuration = 500;
    public int rampDownDuration = 500;
    public long startTime = Long.MIN_VALUE;
    public long stopTime = -1L;
    public long deltaTime;
    public float stopValue;
    public float targetVelocityY;

    public final float getValueAt(long currentTime) {
        if (currentTime < startTime) {
            return 0.0F;
        }
        if (stopTime < 0L || currentTime < stopTime) {
            return 0.5F * clamp((currentTime - startTime) / (float) rampUpDuration);
        }
        return (1.0F - stopValue) + stopValue * clamp((currentTime - stopTime) / (float) rampDownDuration);
    }

    private static float clamp(float value) {
        return value < 0.0F ? 0.0F : Math.min(value, 1.0F);
    }
}
