/*
 * A parse failure that carries a message through DataFailureException.
 */
package unnamed;

public final class ParseFailureException extends DataFailureException {
    public ParseFailureException(final String s) {
        super(s);
    }
}
