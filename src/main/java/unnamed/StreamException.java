/*
 * An IOException that can be marked as retryable.
 */
package unnamed;

import java.io.IOException;

public class StreamException extends IOException {
    public StreamException(final String message) {
        super(message);
    }

    public StreamException(final String message, final Throwable cause) {
        super(message, cause);
    }

    /**
     * False unless a caller sets it.
     */
    public boolean retryable;
}
