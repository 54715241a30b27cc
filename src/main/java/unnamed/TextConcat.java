package unnamed;

/**
 * Holder: an outlined Kotlin string template, the parts in template order.
 */
public final class TextConcat {
    private TextConcat() {
    }

    /** "$a$b$c$d" */
    public static String concat(String a, String b, String c, String d) {
        return a + b + c + d;
    }
}
