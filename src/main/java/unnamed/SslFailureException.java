/*
 * An SSLException that carries a message and a cause, with nothing added.
 */
package unnamed;

import javax.net.ssl.SSLException;

public final class SslFailureException extends SSLException {
    public SslFailureException(final String s, final Throwable t) {
        super(s, t);
    }
}
