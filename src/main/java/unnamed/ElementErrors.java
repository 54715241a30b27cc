package unnamed;

import java.util.NoSuchElementException;

/**
 * Holder: first()/last() on an empty list, as Kotlin's collections throw it, under the name the
 * code calls it by.
 */
public final class ElementErrors {
    private ElementErrors() {
    }

    public static void throwNoSuchElement(String message) {
        throw new NoSuchElementException(message);
    }
}
