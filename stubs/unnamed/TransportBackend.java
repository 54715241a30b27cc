package unnamed;

/** STAND-IN: Firebase datatransport's TransportBackend: where events of one backend name go. */
public interface TransportBackend {
    String name();
}
