package unnamed;

/** STAND-IN: a connect attempt of the measurement service connector (see ServiceConnector). */
public final class ConnectTask implements Runnable {
    public final ServiceConnector connector;
    public final byte kind;

    public ConnectTask(ServiceConnector connector, byte kind) {
        this.connector = connector;
        this.kind = kind;
    }

    /** No service can be bound here: the attempt is only logged. */
    @Override
    public final void run() {
        connector.host.logger.verbose.log("No measurement service to connect to");
    }
}
