package unnamed;

/**
 * Holder: Kotlin string templates as R8 outlined them (one StringBuilder chain each), under the
 * name the code calls them by. The ints come first, the literal parts after, in template order.
 */
public final class StringConcat {
    private StringConcat() {
    }

    /** "$first$second" */
    public static String concat(String first, String second) {
        return first + second;
    }

    public static String of(String first, String second) {
        return first + second;
    }

    public static String join(String first, String second) {
        return first + second;
    }

    public static String join3(String first, String second, String third) {
        return first + second + third;
    }

    /** "$prefix$value" */
    public static String withInt(int value, String prefix) {
        return prefix + value;
    }

    /** "$prefix$first$middle$second" */
    public static String withTwoInts(int first, int second, String prefix, String middle) {
        return prefix + first + middle + second;
    }

    /** The builder of "$prefix$first$middle$second$suffix", for the caller to go on appending. */
    public static StringBuilder builderOf(String prefix, int first, String middle, int second, String suffix) {
        return new StringBuilder(prefix).append(first).append(middle).append(second).append(suffix);
    }
}
