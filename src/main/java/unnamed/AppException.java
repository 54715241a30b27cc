/*
 * Abstract checked exception base; each constructor passes a single message to Exception, and the
 * two-argument forms keep a null message as null.
 */
package unnamed;

public abstract class AppException
extends Exception {
    public AppException(String s) {
        super(s);
    }

    public AppException(CharSequence charSequence, String string) {
        super(charSequence != null ? charSequence.toString() : null);
    }

    public AppException(String string, String string2) {
        super(string2 != null ? string2.toString() : null);
    }
}
