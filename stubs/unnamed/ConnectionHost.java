package unnamed;

/**
 * STAND-IN for the window's holder that SurfaceAnimation registers its dialog surface with (read
 * from CompositionKeys.insetsHolder): its connection, which keeps the keys of the surfaces shown.
 */
public final class ConnectionHost {
    private final ConnectionHolder connection = new ConnectionHolder();

    public ConnectionHolder connection() {
        return this.connection;
    }
}
