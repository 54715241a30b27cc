package unnamed;

/** Holder: Kotlin's round(Float) (kotlin.math.round: to the nearest whole number, halves to even). */
public final class FloatRounder {
    private FloatRounder() {
    }

    public static float round(float value) {
        return (float) Math.rint(value);
    }
}
