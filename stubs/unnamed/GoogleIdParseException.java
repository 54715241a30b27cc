// Stand-in for the Google ID library's GoogleIdTokenParsingException (see README "Stand-ins"): a
// credential bundle that could not be read.
package unnamed;

public final class GoogleIdParseException extends Exception {
    public GoogleIdParseException(Throwable cause) {
        super(cause);
    }
}
