package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

/**
 * R8-merged static bag: one class holding static members of several libraries. The members here
 * hand on to kotlinx.serialization (a nullable serializer) and to Compose UI's geometry (a corner
 * radius held as two packed floats, x high and y low). Other parts add their own members (text's
 * paragraph lookups, the music intervals, layout node traversal, ...).
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class KeyUtils {

    /** The head of the node chain of a focus target's layout node, null when it has none (ActionRunner kind 25). */
    public static NodeFactories getNodeChain(DelegatableNode node) {
        return node.layoutNode != null ? node.layoutNode.head : null;
    }
    private KeyUtils() {
    }

    /** BuiltinSerializersKt.getNullable. */
    public static KSerializer makeNullable(KSerializer serializer) {
        return BuiltinSerializersKt.getNullable(serializer);
    }

    /** CornerRadius equality (the packed values are equal). */
    public static boolean cornerRadiusEquals(long first, long second) {
        return first == second;
    }

    /** CornerRadius.toString: circular where x and y are equal, else elliptical, one decimal. */
    public static String cornerToString(long radius) {
        float x = Float.intBitsToFloat((int) (radius >> 32));
        float y = Float.intBitsToFloat((int) radius);
        if (x == y) {
            return "CornerRadius.circular(" + oneDecimal(x) + ")";
        }
        return "CornerRadius.elliptical(" + oneDecimal(x) + ", " + oneDecimal(y) + ")";
    }

    private static String oneDecimal(float value) {
        if (Float.isNaN(value) || Float.isInfinite(value)) {
            return Float.toString(value);
        }
        return Float.toString(Math.round(value * 10f) / 10f);
    }

    // Interval codes (number * 10 + quality, com.zalberio.musictheory.Interval.getId): the drill's
    // transpositions.

    public static Interval intervalOf(int code) {
        return Interval.values()[com.zalberio.musictheory.Interval.getNumberFromId(code)];
    }

    public static IntervalQuality qualityOf(int code) {
        return IntervalQuality.values()[com.zalberio.musictheory.Interval.getQualityFromId(code)];
    }
}
