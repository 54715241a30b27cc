/*
 * Adds nothing to m1 and passes the character sequence and string to its constructor.
 */
package unnamed;

public final class TextMatcher extends m1 {
    public TextMatcher(CharSequence charSequence, String value) {
        super(charSequence, value);
    }
}
