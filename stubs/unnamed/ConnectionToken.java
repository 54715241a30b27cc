package unnamed;

/** STAND-IN (see BrowserConnection): one token a connection holds, with the connection it belongs to. */
public final class ConnectionToken {
    public final BrowserConnection connection;

    public ConnectionToken(BrowserConnection connection) {
        this.connection = connection;
    }
}
