package unnamed;

/** STAND-IN: the measurement SDK's service connection callbacks (see ServiceConnector). */
public final class ServiceConnectionHandler {
    public final ServiceConnector connector;

    public ServiceConnectionHandler(ServiceConnector connector) {
        this.connector = connector;
    }
}
