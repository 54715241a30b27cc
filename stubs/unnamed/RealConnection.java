package unnamed;

import java.net.Socket;

/** STAND-IN: okhttp's RealConnection as ExchangeHolder upgrades it: its socket, taken by a web socket. */
public final class RealConnection extends ConnectionBase {
    public final Socket socket;
    public boolean noNewExchanges;

    public RealConnection(Socket socket) {
        this.socket = socket;
    }

    /** The socket now carries an upgraded protocol: no further HTTP exchanges go on it. */
    public final void upgrade() {
        synchronized (this) {
            noNewExchanges = true;
        }
    }
}
