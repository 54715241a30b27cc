package unnamed;

/**
 * R8-merged static bag. The members here are the steps of a Kotlin data class's generated
 * hashCode (result = (result + field's hash) * 31), outlined; other parts add their own members.
 */
public final class HashCombiner {
    private HashCombiner() {
    }

    /** (accumulated + value) * multiplier */
    public static int combineInt(int value, int accumulated, int multiplier) {
        return (accumulated + value) * multiplier;
    }

    /** (accumulated + the string's hash, 0 for null) * multiplier */
    public static int combineString(int accumulated, int multiplier, String value) {
        return (accumulated + (value == null ? 0 : value.hashCode())) * multiplier;
    }
}
