/*
 * Computes scaled timing values once, at construction, from an AudioSource and raw inputs.
 */
package unnamed;

public final class FlingConfig {
    public final AudioSource source;
    public final long durationRaw;
    public final float scale;
    public final int sizeValue;
    public final long scaledDuration;
    public final float cosAngle;
    public final float sinAngle;
    public final long scaledLimit;
    public final long scaledStep;

    public FlingConfig(AudioSource audioSource, long durationRaw, float f, int scaleFactor, long targetTime, int limitFactor) {
        audioSource.getClass();
        this.source = audioSource;
        this.durationRaw = durationRaw;
        this.scale = f;
        this.sizeValue = audioSource.loadGeneration;
        long j = scaleFactor;
        // Multiplies, then divides as integers: 1,500,000,000 with factor 3 gives 4, and the
        // fraction is dropped.
        this.scaledDuration = (durationRaw * j) / 1000000000;
        // Both values are about 0.7071, the cosine and sine of 45 degrees.
        this.cosAngle = (float) Math.cos(Math.toRadians(45.0d));
        this.sinAngle = (float) Math.sin(Math.toRadians(45.0d));
        // A negative targetTime turns the limit off: scaledLimit becomes -1 and scaledStep becomes
        // 0.
        if (targetTime >= 0) {
            this.scaledLimit = (targetTime * j) / 1000000000;
            this.scaledStep = (limitFactor * j) / 1000;
            return;
        }
        this.scaledLimit = -1L;
        this.scaledStep = 0L;
    }
}
