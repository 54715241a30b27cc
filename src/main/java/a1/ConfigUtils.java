package a1;

/** Outlined string building helpers. */
public final class ConfigUtils {

    private ConfigUtils() {
    }

    /** Appends the three parts to the builder and returns the whole text. */
    public static String wrap(StringBuilder builder, String first, String second, String third) {
        return builder.append(first).append(second).append(third).toString();
    }
}
