package unnamed;

/** STAND-IN: a Play services connection attempt and its callbacks (DispatchTask kind 13 fails it). */
public final class ConnectionTask {
    public final Callbacks callbacks;

    public ConnectionTask(Callbacks callbacks) {
        this.callbacks = callbacks;
    }

    public interface Callbacks {
        void onConnectionFailed(ConnectionStatus status);
    }
}
