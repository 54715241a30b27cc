package unnamed;

/** STAND-IN: a Play services client that can be disconnected with a reason (see DispatchTask kind 12). */
public interface Disconnectable {
    void disconnect(String reason);
}
