package unnamed;

import java.util.NoSuchElementException;

/**
 * R8-merged class: throw helpers. `s` is the duplicate check of an immutable set's builder
 * (IllegalArgumentException with the template's text, then the value); `l` is Compose's
 * MutableVector on an empty vector (NoSuchElementException). Other parts add their own members.
 */
public final class uq3 {
    private uq3() {
    }

    public static void s(Object value, String message) {
        throw new IllegalArgumentException(message + value);
    }

    public static void l(String message) {
        throw new NoSuchElementException(message);
    }
}
