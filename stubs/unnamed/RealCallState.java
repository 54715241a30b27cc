package unnamed;

import java.io.IOException;

/**
 * STAND-IN: okhttp's RealCall as ExchangeHolder reads and finishes it: its listener, timeout,
 * connection and the done flags of the request and response bodies.
 */
public final class RealCallState {
    public final EventListenerHolder eventListener = new EventListenerHolder();
    public final CallTimeout timeout = new CallTimeout();
    public RealConnection connection;
    public ExchangeHolder exchange;
    public boolean upgradeRequested;
    public boolean requestDone;
    public boolean responseDone;
    public boolean canceled;
    /** More exchanges may use the connection. */
    public boolean available = true;

    /**
     * The request or response body of the exchange finished (sent or read) or failed: the flags
     * are recorded; once both are done the exchange is over and the call lets it go. Gives the
     * error back for the caller to throw.
     */
    public final synchronized IOException finish(ExchangeHolder exchange, boolean requestSent, boolean responseRead,
                                                 boolean requestFailed, boolean responseFailed, IOException error) {
        if (exchange != this.exchange) {
            return error;
        }
        if (requestSent || requestFailed) {
            requestDone = true;
        }
        if (responseRead || responseFailed) {
            responseDone = true;
        }
        if (requestDone && responseDone) {
            this.exchange = null;
        }
        return error;
    }
}
