/*
 * An IllegalArgumentException that also implements ArgumentMarker and passes its message through.
 */
package unnamed;

public final class InvalidArgumentException
extends IllegalArgumentException
implements ArgumentMarker {
    public InvalidArgumentException(String s) {
        super(s);
    }
}
