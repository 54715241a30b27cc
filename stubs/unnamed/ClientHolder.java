package unnamed;

/** STAND-IN: holds a Play services API client (see SignOutCallback). */
public final class ClientHolder {
    public final k72 client;

    public ClientHolder(k72 client) {
        this.client = client;
    }
}
