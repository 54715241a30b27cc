package unnamed;

/** STAND-IN: a connection event of the measurement service, for its handler (see ServiceConnectionHandler). */
public final class ConnectionCallback {
    public final ServiceConnectionHandler handler;

    public ConnectionCallback(ServiceConnectionHandler handler) {
        this.handler = handler;
    }
}
