package unnamed;

/**
 * R8-merged static bag. The members here are the steps of a Kotlin data class's generated
 * hashCode (result = (result + field's hash) * 31) and its string templates (the ints first, the
 * literal parts after, in template order), outlined; other parts add their own members.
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

    /** (accumulated + value) * multiplier */
    public static int combine(int value, int accumulated, int multiplier) {
        return (accumulated + value) * multiplier;
    }

    /** "$prefix$value" */
    public static String combine(int value, String prefix) {
        return prefix + value;
    }

    /** "$prefix$value" */
    public static String concat(int value, String prefix) {
        return prefix + value;
    }

    public static String concat(String first, String second, String third, String fourth) {
        return first + second + third + fourth;
    }

    /** The builder (sized by the caller) with "$text$value" appended. */
    public static String concat(StringBuilder builder, String text, int value) {
        return builder.append(text).append(value).toString();
    }

    /** "$first$a$second$b$third" */
    public static String concatInts(String first, int a, String second, int b, String third) {
        return first + a + second + b + third;
    }

    /** The start of a template "$first$a$second$b$third...", to be continued. */
    public static StringBuilder startWithInts(String first, int a, String second, int b, String third) {
        return new StringBuilder(first).append(a).append(second).append(b).append(third);
    }
}
