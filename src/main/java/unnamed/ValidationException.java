/*
 * Subclass of dt1 whose constructor only forwards the message to it.
 */
package unnamed;

public final class ValidationException extends dt1 {
    public ValidationException(String str) {
        super(str);
    }
}
