package unnamed;

import java.util.NoSuchElementException;

/**
 * Holder: an iterator's next() past its end, as Kotlin's collections throw it, under the name the
 * code calls it by; other parts add their own members.
 */
public class SignalProvider {
    public static void noSuchElement() {
        throw new NoSuchElementException();
    }

    public static void throwNoSuchElement() {
        throw new NoSuchElementException();
    }

    public static void noElement() {
        throw new NoSuchElementException();
    }
}
