package unnamed;

/** STAND-IN: Play services' sign-out callback: the client it disconnects (DispatchTask kind 12). */
public final class SignOutCallback {
    public final ClientHolder holder;

    public SignOutCallback(ClientHolder holder) {
        this.holder = holder;
    }
}
