package a1;

/** Outlined string building helpers. */
public class ConfigUtils {

    protected ConfigUtils() {
    }

    /** Appends the three parts to the builder and returns the whole text. */
    public static String wrap(StringBuilder builder, String first, String second, String third) {
        return builder.append(first).append(second).append(third).toString();
    }

    /** Logs an error the older version (B) reports without an exception (its logError). */
    public static void logError(String message) {
        logging.ErrorLogger.logException(new IllegalStateException(message));
    }

    /** The preference key of a level's value: levelKey(2, "_5stars_completion") is "level2_5stars_completion". */
    public static String levelKey(int level, String suffix) {
        return "level" + level + suffix;
    }
}
