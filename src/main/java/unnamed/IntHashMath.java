package unnamed;

/**
 * R8-merged static bag. The members here are outlined Kotlin string templates (the int first);
 * other parts add their own.
 */
public final class IntHashMath {
    private IntHashMath() {
    }

    /** "$prefix$value" */
    public static String concat(int value, String prefix) {
        return prefix + value;
    }

    /** "$prefix$value" */
    public static String appendInt(int value, String prefix) {
        return prefix + value;
    }
}
