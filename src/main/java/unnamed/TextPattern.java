/*
 * AppException subtype that passes its text and message unchanged to the parent.
 */
package unnamed;

public final class TextPattern extends AppException {
    public TextPattern(CharSequence text, String message) {
        super(text, message);
    }
}
