// R8-merged class (a bag of Kotlin's range functions) under the name the older version's (B's)
// code calls it by: g is kotlin.ranges' coerceIn.
package L3;

public final class b_2 {
    private b_2() {
    }

    public static float g(float value, float minimum, float maximum) {
        return kotlin.ranges.RangesKt.coerceIn(value, minimum, maximum);
    }
}
