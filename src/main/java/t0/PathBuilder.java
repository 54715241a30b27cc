/*
 * Joins four strings in order; Java concatenation writes any null part as "null".
 */
package t0;

/** Outlined four-part string concatenation. */
public final class PathBuilder {

    private PathBuilder() {
    }

    public static String join(String first, String second, String third, String fourth) {
        return first + second + third + fourth;
    }
}
