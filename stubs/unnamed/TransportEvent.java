package unnamed;

/** STAND-IN: Firebase datatransport's TransportContext: the backend an event goes to. */
public final class TransportEvent {
    public final String backendName;

    public TransportEvent(String backendName) {
        this.backendName = backendName;
    }
}
