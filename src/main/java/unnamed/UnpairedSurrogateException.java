/*
 * For index 3 of length 5, the message reads "Unpaired surrogate at index 3 of 5".
 */
package unnamed;

public final class UnpairedSurrogateException extends IllegalArgumentException {
    public UnpairedSurrogateException(final int index, final int length) {
        super("Unpaired surrogate at index " + index + " of " + length);
    }
}
