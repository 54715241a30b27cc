/*
 * Two string constants, computed once at class load; the second joins two copies of the first
 * around a newline.
 */
package unnamed;

public abstract class LineSeparators {
    public static final String NEWLINE_BLOCK = StringExtensions.repeat(10, "");
    public static final String DOUBLE_NEWLINE_BLOCK = LineSeparators.NEWLINE_BLOCK + "\n" + LineSeparators.NEWLINE_BLOCK;
}
