/*
 * Checked exception whose message constructor rejects an empty detail message.
 */
package unnamed;

public final class BlankDetailException extends Exception {
    public BlankDetailException() {
    }

    public BlankDetailException(String message) {
        super(message);
        CommonUtilsKt.checkNotEmptyWithMessage(message, "Detail message must not be empty");
    }
}
