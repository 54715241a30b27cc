/*
 * Helpers that always throw with message s: a and b throw IllegalArgumentException, c and d throw
 * IllegalStateException, and e throws IndexOutOfBoundsException. The Void-returning forms can
 * stand where a value is expected.
 */
package unnamed;

public abstract class cj2 {
    public static final void a(final String s) {
        throw new IllegalArgumentException(s);
    }

    public static final Void b(final String s) {
        throw new IllegalArgumentException(s);
    }

    public static final void c(final String s) {
        throw new IllegalStateException(s);
    }

    public static final Void d(final String s) {
        throw new IllegalStateException(s);
    }

    public static final void e(final String s) {
        throw new IndexOutOfBoundsException(s);
    }
}
