/*
 * Models a fling whose velocity decays exponentially at rate decay per second, stopping once its
 * speed falls to friction. toLong gives the time to stop, scaleAt the velocity after a given time,
 * lerpAt the position after that time and lerp the resting position; the timed methods first
 * convert nanoseconds to whole milliseconds.
 */
package unnamed;

import androidx.compose.ui.unit.Density;

public final class FlingDecayCalculator implements Interpolator3 {
    public final float friction;
    public final float decay;

    public FlingDecayCalculator(float friction, Density displayMetricsHolder) {
        this.friction = friction;
        this.decay = displayMetricsHolder.getDensity() * 386.0878f * 160.0f * 0.84f;
    }

    @Override // unnamed.Interpolator3
    public final long toLong(float velocity) {
        // With friction 0.1, decay -4.2 and velocity 100: ln(0.001) ≈ -6.908; times 1000 and
        // divided by -4.2, that truncates to 1644 ms, returned as 1,644,000,000 ns.
        return ((long) ((((float) Math.log(this.friction / Math.abs(velocity))) * 1000.0f) / this.decay)) * 1000000;
    }

    public final FlingResult getFlingInfo(float velocity) {
        double logVelocity = getLogVelocity(velocity);
        float exp = (float) (Math.exp((1.7362676463664735d * logVelocity)) * ((double) (this.friction * this.decay)));
        double exp2 = 1000.0d * Math.exp((logVelocity / 1.3582017421722412d));
        return new FlingResult(velocity, exp, (long) exp2);
    }

    public final double getLogVelocity(float velocity) {
        float[] values = DecayTables.values;
        float product = this.friction * this.decay;
        return Math.log((double) (0.35f * Math.abs(velocity)) / product);
    }

    @Override // unnamed.Interpolator3
    public final float getValue() {
        return this.friction;
    }

    @Override // unnamed.Interpolator3
    public final float lerp(float value, float velocity) {
        // A velocity already at or below friction leaves the value where it is.
        if (Math.abs(velocity) <= this.friction) {
            return value;
        }
        double log = Math.log(Math.abs(this.friction / velocity));
        return (velocity / this.decay) * ((float) Math.exp(this.decay * (log / this.decay * 1000.0) / 1000.0)) + (value - (velocity / this.decay));
    }

    @Override // unnamed.Interpolator3
    public final float scaleAt(long nanos, float velocity) {
        // The nanos are cut to whole milliseconds before scaling, so anything under 1 ms counts as
        // zero elapsed time.
        return velocity * ((float) Math.exp(((float) (nanos / 1000000)) / 1000.0f * this.decay));
    }

    @Override // unnamed.Interpolator3
    public final float lerpAt(float value, float velocity, long nanos) {
        return (velocity / this.decay) * ((float) Math.exp((((float) (nanos / 1000000)) * this.decay) / 1000.0f)) + (value - (velocity / this.decay));
    }

    public FlingDecayCalculator() {
        this.friction = 0.1f;
        this.decay = -4.2f;
    }
}
