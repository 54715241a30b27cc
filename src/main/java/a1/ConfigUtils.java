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

    /** "first" + a + "second" + b (a message's parts). */
    public static String concat(String first, int a, String second, int b) {
        return first + a + second + b;
    }

    /** The drill's whole-number setting; the default when it has none (CustomDrill.getIntProperty). */
    public static int getInt(int defaultValue, unnamed.CustomDrill drill, String key) {
        return drill.getIntProperty(defaultValue, key);
    }

    public static int getIntOrDefault(int defaultValue, unnamed.CustomDrill drill, String key) {
        return drill.getIntProperty(defaultValue, key);
    }

  /** The same as logError (the name B's drill screen calls it by). */
  public static void reportError(String message) {
    logError(message);
  }
}
